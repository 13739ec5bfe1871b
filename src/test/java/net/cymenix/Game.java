/*
 * Test host for the mod. The static block runs every main entrypoint and then every client one,
 * once per JVM, so the registries exist before client code reads them. Each Game builds a new
 * server, world, player and client. Before that, the constructor flushes the previous client and
 * stops every position ClientSpeakerAudio still plays, so no audio group carries into the next
 * test. The helpers drive the player's use and break actions, fetch block entities and count
 * dropped items across the world.
 */
package net.cymenix;

import java.util.List;
import java.util.UUID;

import net.cymenix.core.client.audio.ClientSpeakerAudio;
import net.cymenix.core.item.CustomDiscItem;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/** Test host: starts the mod once from fabric.mod.json, then gives each test a new world, player and client. */
public class Game {
    static {
        // Main runs first because the client entrypoint reads menu types that the main one
        // registers.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static final class_2350 UP = class_2350.field_11036;
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(server);
    public final class_3222 player = new class_3222(server, world, UUID.randomUUID(), "Tester");
    public final class_310 client;

    public Game() {
        class_310 last = class_310.method_1551();
        if (last != null) {
            last.method_1574(); // starts what the last test left pending, so that it is stopped too
            // positionsPlaying() collects into a list first, so onStop can change the groups while
            // this loop runs.
            for (class_2338 pos : positionsPlaying()) ClientSpeakerAudio.onStop(pos);
            last.method_1483().method_4882();
        }
        client = new class_310(server);
        client.method_18097(new class_638(0));
        // The client player gets the server player's UUID, so client code sees the same player.
        client.field_1724 = new class_746(client.field_1687, player.method_5667());
    }

    private static List<class_2338> positionsPlaying() {
        // Any group that is not a SyncedSpeakerGroup is cast to VanillaSyncedSpeakerGroup; a third
        // kind would throw ClassCastException.
        return ClientSpeakerAudio.groups().stream().flatMap(g -> g instanceof net.cymenix.core.client.audio.SyncedSpeakerGroup s
                ? s.positions().stream() : ((net.cymenix.core.client.audio.VanillaSyncedSpeakerGroup) g).positions().stream()).toList();
    }

    public static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_12829(id));
    }

    /**
     * Hash and name are always written; a null length leaves LENGTH_KEY unset.
     */
    public static class_1799 boundDisc(String hash, String name, Integer length) {
        class_1799 disc = new class_1799(item("cymenix:custom_disc"));
        disc.method_7948().method_10582(CustomDiscItem.HASH_KEY, hash);
        disc.method_7948().method_10582(CustomDiscItem.NAME_KEY, name);
        if (length != null) disc.method_7948().method_10569(CustomDiscItem.LENGTH_KEY, length);
        return disc;
    }

    /** The player uses the stack in hand on a block face, sneaking while holding something (so the item acts
     * on a controller too); a block item clicked on air places there. */
    public class_1269 use(class_1799 stack, class_2338 pos, class_2350 side) {
        player.method_6122(class_1268.field_5808, stack);
        player.method_5660(!stack.method_7960());
        // The hit point is the centre of the clicked block, on the given face.
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), side, pos, false);
        return player.field_13974.method_14262(player, world, stack, class_1268.field_5808, hit);
    }

    public class_1269 use(String item, class_2338 pos) {
        // A null item means an empty hand; this overload always clicks the UP face.
        return use(item == null ? class_1799.field_8037 : new class_1799(item(item)), pos, UP);
    }

    public void breakBlock(class_2338 pos) {
        player.field_13974.method_14266(pos);
    }

    public <T> T at(class_2338 pos) {
        @SuppressWarnings("unchecked") T be = (T) world.method_8321(pos);
        return be;
    }

    /**
     * The box reaches 10,000 blocks each way from the origin, so item entities from earlier steps
     * of the same test are included.
     */
    public List<class_1799> drops() {
        return world.method_8390(class_1542.class, new class_238(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4), e -> true)
                .stream().map(class_1542::method_6983).toList();
    }

    public long count(String item) {
        // Sums stack sizes, so one dropped stack of 2 counts as 2, and any earlier drop still
        // lying in the world adds to the total.
        return drops().stream().filter(s -> s.method_7909() == item(item)).mapToInt(class_1799::method_7947).sum();
    }

    public String lastMessage() {
        // Returns null when the player has no messages.
        return player.sentMessages.isEmpty() ? null : player.sentMessages.get(player.sentMessages.size() - 1).getString();
    }

    public void tick(int times) {
        for (int i = 0; i < times; i++) {
            // The server world runs before the client each tick, so client audio sees that tick's
            // server changes.
            world.method_18765(() -> true);
            client.method_1574();
        }
    }

    /** The texts that rendering the screen draws. */
    public static List<String> draw(class_437 screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        return context.texts.stream().map(class_332.Text::text).toList();
    }

    /** Presses the first button of the client's open screen whose label is that translation key's text. */
    public void press(String key) {
        String label = class_2561.method_43471(key).getString();
        // The children are copied before looping, because pressing a button may change the
        // screen's list.
        for (class_364 child : List.copyOf(client.field_1755.method_25396())) {
            if (child instanceof class_4185 button && button.method_25369().getString().equals(label)) {
                button.method_25306();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
