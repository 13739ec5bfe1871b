// Stand-in for Minecraft's ServerWorld (yarn net.minecraft.server.world.ServerWorld): ticking, players, saved data.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer field_13959;
    final List<class_3222> field_18261 = new ArrayList<>();
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server) {
        super(false);
        field_13959 = server;
        server.worlds.add(this);
        // The first world is the overworld, whose data folder is the save's; each other dimension keeps its own.
        persistentStateManager = new class_26(server.worlds.size() == 1 ? server.savedData : new HashMap<>());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        // Each block is asked for its ticker on every tick, over a copy so ticks may add or remove
        // entries; the game reuses tickers made when block entities load.
        for (class_2586 be : List.copyOf(blockEntities.values())) {
            if (be.method_11015()) continue;
            class_2338 pos = be.method_11016();
            class_2680 state = method_8320(pos);
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, be.method_11017());
            if (ticker != null) ticker.tick(this, pos, state, be);
        }
    }

    public class_26 method_17983() { return persistentStateManager; }

    public List<class_3222> method_18456() { return field_18261; }

    public class_1657 method_18470(UUID uuid) {
        for (class_3222 player : field_18261) if (player.method_5667().equals(uuid)) return player;
        return null;
    }
}
