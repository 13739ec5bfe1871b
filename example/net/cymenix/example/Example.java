/*
 * Drives the mod end to end from a plain main method: it runs every main and then every client
 * entrypoint, builds a server world, a server player and a client whose player shares that uuid
 * and position, then uses items on blocks to place a controller and two speakers, lay wire and
 * link one speaker. An empty-handed use opens the controller screen, a cat disc goes to the
 * controller, and the screen's play and stop buttons are pressed by their translated labels, with
 * the client's playing sounds printed after each and the chat printed last. The static world,
 * player and client fields are shared by every helper, so main must fill them before any helper
 * runs.
 */
package net.cymenix.example;

import java.util.UUID;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.registry.ObjectRegistry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

// The host's part: loads the mod, makes a world, a player and a client, then plays a record on two speakers.
public class Example {
    static class_3218 world;
    static class_3222 player;
    static class_310 client;

    public static void main(String[] args) {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        MinecraftServer server = new MinecraftServer();
        world = new class_3218(server);
        UUID uuid = UUID.randomUUID();
        player = new class_3222(server, world, uuid, "Player");
        // The client's player is placed at this same point, so the player hearing the speakers
        // stands where the server player acts.
        player.method_23327(1.5, 0, -1.5);
        client = new class_310(server);
        class_638 clientWorld = new class_638(0);
        client.method_18097(clientWorld);
        client.field_1724 = new class_746(clientWorld, uuid);
        client.field_1724.method_23327(1.5, 0, -1.5);

        // The controller sits at the origin; the speakers at (3,0,0) and (0,0,3) are three blocks
        // from it along x and along z.
        class_2338 controller = new class_2338(0, 0, 0), cable = new class_2338(1, 0, 0);
        class_2350 up = class_2350.field_11036, east = class_2350.field_11034;
        use(ObjectRegistry.SPEAKER_CONTROLLER_ITEM.get(), controller, up);
        use(ObjectRegistry.SPEAKER_ITEM.get(), new class_2338(3, 0, 0), up);
        use(ObjectRegistry.SPEAKER_ITEM.get(), new class_2338(0, 0, 3), up);
        // Wire goes on the controller and then on the block beside it toward the speaker at
        // (3,0,0), while the speaker at (0,0,3) is joined by using the link item on it first and
        // on the controller second.
        use(ObjectRegistry.SPEAKER_WIRE.get(), controller, east);
        use(ObjectRegistry.SPEAKER_WIRE.get(), cable, east);
        use(ObjectRegistry.SPEAKER_LINK.get(), new class_2338(0, 0, 3), up);
        use(ObjectRegistry.SPEAKER_LINK.get(), controller, up);
        // A null item means an empty hand and no sneaking, which opens the controller screen that
        // the next line reads from client.field_1755.
        use(null, controller, up);
        System.out.println("Open screen: " + client.field_1755.getClass().getSimpleName());
        // The cat disc is looked up by id and handed to the controller block entity at index 0, so
        // play has something to start.
        class_1792 cat = class_7923.field_41178.method_10223(new class_2960("music_disc_cat"));
        ((SpeakerControllerBlockEntity) world.method_8321(controller)).method_5447(0, new class_1799(cat));

        press("gui.cymenix.speaker.play");
        // Forty ticks of both world and client let the play packets arrive and the client build
        // its groups before the first print.
        tick(40);
        printSounds("After Play");
        press("gui.cymenix.speaker.stop");
        // Five ticks are enough for the stop packets to close the client's groups.
        tick(5);
        printSounds("After Stop");
        System.out.println("Chat:");
        player.sentMessages.forEach(t -> System.out.println("  " + t.getString()));
        client.method_1483().method_4882();
    }

    /**
     * Puts the item, or an empty stack for null, in hand field_5808, sneaks only when an item is
     * held, and passes a hit at the exact centre of pos on the given side to
     * player.field_13974.method_14262.
     */
    static void use(class_1792 item, class_2338 pos, class_2350 side) {
        player.method_6122(class_1268.field_5808, item == null ? class_1799.field_8037 : new class_1799(item));
        player.method_5660(item != null); // sneaking, so the link and wire items act on the controller
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), side, pos, false);
        player.field_13974.method_14262(player, world, player.method_5998(class_1268.field_5808), class_1268.field_5808, hit);
    }

    /**
     * Every button on the open screen whose message equals the translated label is pressed; if no
     * button matches, nothing happens.
     */
    static void press(String key) {
        String label = class_2561.method_43471(key).getString();
        for (class_364 child : client.field_1755.method_25396())
            if (child instanceof class_4185 button && button.method_25369().getString().equals(label)) button.method_25306();
    }

    /**
     * Each round advances the server world once, with a condition that always returns true, and
     * then the client once.
     */
    static void tick(int times) {
        for (int i = 0; i < times; i++) {
            world.method_18765(() -> true);
            client.method_1574();
        }
    }

    static void printSounds(String when) {
        System.out.println(when + ", the client plays " + client.method_1483().playing.size() + " sound(s):");
        for (class_1113 s : client.method_1483().playing) System.out.printf("  %s, volume %.2f%n", s.method_4775(), s.method_4781());
    }
}
