/*
 * Keeps one Stats record per player UUID inside a single saved-data object stored under
 * STORAGE_NAME in the overworld. Callers take a live Stats from of, change its fields directly,
 * then call markDirty so the game writes the change. load and method_75 convert the map to and
 * from a Players list of compound tags.
 */
package net.cymenix.core.advancement;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Saved data holding advancement counters for every player, keyed by player UUID, in the storage
 * of the overworld.
 */
public class PlayerCymenixStats extends class_18 {

    private static final String STORAGE_NAME = "cymenix_player_stats";

    public static Stats of(class_3222 player) {
        // Stats are fetched from the overworld whatever level the player is in, so counters are
        // not split between dimensions.
        return get(player.field_13995.method_30002()).statsFor(player.method_5667());
    }

    /**
     * Fetches the existing object from the level's storage, building it with load from saved data
     * or with the private constructor when none exists.
     */
    private static PlayerCymenixStats get(class_3218 level) {
        class_26 storage = level.method_17983();
        return storage.method_17924(
                PlayerCymenixStats::load,
                PlayerCymenixStats::new,
                STORAGE_NAME);
    }

    private final Map<UUID, Stats> statsByPlayer = new HashMap<>();

    /**
     * Unknown players get a zeroed Stats on first lookup; creating that entry does not by itself
     * mark the data dirty.
     */
    private Stats statsFor(UUID playerId) {
        return statsByPlayer.computeIfAbsent(playerId, id -> new Stats());
    }

    private PlayerCymenixStats() {}

    static PlayerCymenixStats load(class_2487 tag) {
        PlayerCymenixStats data = new PlayerCymenixStats();
        // Asks for a list of compound tags; a missing "Players" key gives an empty list and so no
        // players.
        class_2499 list = tag.method_10554("Players", class_2520.field_33260);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            // Missing integer or boolean keys read as 0 or false, so an entry lacking a field
            // loads with that counter at zero or unset.
            UUID id = entry.method_25926("Id");
            Stats stats = new Stats();
            stats.discsBurned = entry.method_10550("DiscsBurned");
            stats.texturesUploaded = entry.method_10550("TexturesUploaded");
            stats.newSongsUploaded = entry.method_10550("NewSongsUploaded");
            stats.wiredLink = entry.method_10577("WiredLink");
            stats.wirelessLink = entry.method_10577("WirelessLink");
            data.statsByPlayer.put(id, stats);
        }
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        class_2499 list = new class_2499();
        for (Map.Entry<UUID, Stats> entry : statsByPlayer.entrySet()) {
            class_2487 playerTag = new class_2487();
            playerTag.method_25927("Id", entry.getKey());
            Stats stats = entry.getValue();
            playerTag.method_10569("DiscsBurned", stats.discsBurned);
            playerTag.method_10569("TexturesUploaded", stats.texturesUploaded);
            playerTag.method_10569("NewSongsUploaded", stats.newSongsUploaded);
            playerTag.method_10556("WiredLink", stats.wiredLink);
            playerTag.method_10556("WirelessLink", stats.wirelessLink);
            list.add(playerTag);
        }
        tag.method_10566("Players", list);
        return tag;
    }

    /**
     * Must follow every change to a Stats field; without it the changed counters are held in
     * memory only and may never be saved.
     */
    static void markDirty(class_3222 player) {
        get(player.field_13995.method_30002()).method_80();
    }

    /**
     * Mutable counters shared by reference: changes made through of land directly in the map that
     * method_75 saves.
     */
    static final class Stats {
        int discsBurned;
        int texturesUploaded;
        int newSongsUploaded;
        boolean wiredLink;
        boolean wirelessLink;
    }
}
