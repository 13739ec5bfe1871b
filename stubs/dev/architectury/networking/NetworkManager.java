// Stand-in for Architectury's NetworkManager: packets go in-process between the integrated server and the client.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class NetworkManager {
    private static final Map<String, NetworkReceiver> RECEIVERS = new HashMap<>();

    public enum Side { S2C, C2S }

    public interface NetworkReceiver {
        void receive(class_2540 buf, PacketContext context);
    }

    public interface PacketContext {
        class_1657 getPlayer();

        /**
         * Runs the task right away on the calling thread, unlike Architectury, which queues it to
         * run on the game thread.
         */
        default void queue(Runnable task) { task.run(); }
    }

    public static void registerReceiver(Side side, class_2960 id, NetworkReceiver receiver) { RECEIVERS.put(side + " " + id, receiver); }

    public static void sendToServer(class_2960 id, class_2540 buf) {
        class_310 client = class_310.method_1551();
        deliver(Side.C2S, id, buf, client.field_1766.method_30002().method_18470(client.field_1724.method_5667()));
    }

    public static void sendToPlayer(class_3222 player, class_2960 id, class_2540 buf) {
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1724 != null && client.field_1724.method_5667().equals(player.method_5667()))
            deliver(Side.S2C, id, buf, client.field_1724);
    }

    public static void sendToPlayers(Iterable<class_3222> players, class_2960 id, class_2540 buf) {
        for (class_3222 player : players) sendToPlayer(player, id, buf);
    }

    private static void deliver(Side side, class_2960 id, class_2540 buf, class_1657 player) {
        NetworkReceiver receiver = RECEIVERS.get(side + " " + id);
        if (receiver != null && player != null) receiver.receive(buf, () -> player);
    }
}
