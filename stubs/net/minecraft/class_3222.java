// Stand-in for Minecraft's ServerPlayerEntity (yarn net.minecraft.server.network.ServerPlayerEntity): opens menus, in-process client side included.
package net.minecraft;

import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.UUID;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3225 field_13974;
    private final String name;
    private final class_2985 advancementTracker = new class_2985();
    private int field_13986;

    public class_3222(MinecraftServer server, class_3218 world, UUID uuid, String name) {
        super(world, uuid);
        field_13995 = server;
        this.name = name;
        world.field_18261.add(this);
        world.entities.add(this);
        field_13974 = new class_3225(this);
    }

    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    public class_2985 method_14236() { return advancementTracker; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != null) method_7346();
        field_13986 = field_13986 % 100 + 1;
        class_1703 handler = factory.createMenu(field_13986, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        class_2540 buf = new class_2540(Unpooled.buffer());
        if (factory instanceof ExtendedScreenHandlerFactory extended) extended.writeScreenOpeningData(this, buf);
        field_7512 = handler;
        class_310 client = class_310.method_1551();
        // No packet is sent: the screen opens in process only when the client's player has this
        // player's UUID, so for any other player nothing reaches a client.
        if (client != null && client.field_1724 != null && client.field_1724.method_5667().equals(method_5667())) {
            class_746 player = client.field_1724;
            class_3917<?> type = handler.method_17358();
            class_1703 clientHandler = type instanceof ExtendedScreenHandlerType<?> ext
                    ? ext.create(handler.field_7763, player.method_31548(), buf) : type.method_17434(handler.field_7763, player.method_31548());
            class_3929.class_3930 provider = class_3929.method_17540(type);
            if (provider != null) {
                player.field_7512 = clientHandler;
                client.method_1507((class_437) provider.create(clientHandler, player.method_31548(), factory.method_5476()));
            }
        }
        return OptionalInt.of(field_13986);
    }
}
