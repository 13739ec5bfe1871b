// Stand-in for Minecraft's MinecraftServer (yarn net.minecraft.server.MinecraftServer): its worlds, saved data, advancements and loot tables.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2487;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_60;

public class MinecraftServer {
    // Stands for the save folder's data directory: file name to its NBT.
    public final Map<String, class_2487> savedData = new HashMap<>();
    public final List<class_3218> worlds = new ArrayList<>();
    private final class_2989 advancementLoader = new class_2989();

    private final class_60 lootManager = new class_60();

    public class_2989 method_3851() { return advancementLoader; }

    public class_60 method_3857() { return lootManager; }

    /**
     * The first world stands in for the overworld and gives null when there is none, while
     * Minecraft looks the overworld up by its key.
     */
    public class_3218 method_30002() { return worlds.isEmpty() ? null : worlds.get(0); }
}
