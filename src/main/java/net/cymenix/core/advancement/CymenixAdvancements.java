/*
 * Turns gameplay events into advancement grants: each on* hook loads the player's saved counters
 * from PlayerCymenixStats, updates them, marks the saved data dirty so the change persists, then
 * calls grant for every threshold reached. Counter hooks can re-grant lower tiers on later calls,
 * while the song and link hooks return early once their flag is set. grant looks the advancement
 * up on the server by identifier and awards one named criterion.
 */
package net.cymenix.core.advancement;

import net.cymenix.core.speaker.SpeakerLinkType;
import net.cymenix.core.util.CymenixIdentifier;
import net.minecraft.class_161;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Grants Cymenix advancements and keeps per-player counters (burn 1/10/20, textures, uploads, links).
 */
public final class CymenixAdvancements {

    private CymenixAdvancements() {}

    public static final class_2960 ROOT = id("root");
    public static final class_2960 DJ_IN_DA_HOUSE = id("dj_in_da_house");
    public static final class_2960 GROOVY = id("groovy");
    public static final class_2960 BUILDING_A_COLLECTION = id("building_a_collection");
    public static final class_2960 NOW_THATS_A_PARTY = id("now_thats_a_party");
    public static final class_2960 FIRST_IMPRESSION = id("first_impression");
    public static final class_2960 ART_DIRECTOR = id("art_director");
    public static final class_2960 DEBUT_TRACK = id("debut_track");
    public static final class_2960 COVER_ARTIST = id("cover_artist");
    public static final class_2960 HARD_WIRED_BABY = id("hard_wired_baby");
    public static final class_2960 SHARD_SYNC_BABY = id("shard_sync_baby");

    /**
     * Only grants the root advancement's open_deck criterion; no counter is kept for deck opens.
     */
    public static void onOpenDjDeck(class_3222 player) {
        grant(player, ROOT, "open_deck");
    }

    public static void onDiscBurned(class_3222 player) {
        PlayerCymenixStats.Stats stats = PlayerCymenixStats.of(player);
        stats.discsBurned++;
        PlayerCymenixStats.markDirty(player);
        // Checks are cumulative rather than exact, so the 10th burn (count 10) passes both the
        // first and second check, and any burn past 20 reaches all three grants again.
        if (stats.discsBurned >= 1) {
            grant(player, GROOVY, "main");
        }
        if (stats.discsBurned >= 10) {
            grant(player, BUILDING_A_COLLECTION, "main");
        }
        if (stats.discsBurned >= 20) {
            grant(player, NOW_THATS_A_PARTY, "main");
        }
    }

    public static void onTextureUploaded(class_3222 player) {
        PlayerCymenixStats.Stats stats = PlayerCymenixStats.of(player);
        stats.texturesUploaded++;
        PlayerCymenixStats.markDirty(player);
        if (stats.texturesUploaded >= 1) {
            grant(player, FIRST_IMPRESSION, "main");
        }
        if (stats.texturesUploaded >= 5) {
            grant(player, ART_DIRECTOR, "main");
        }
    }

    public static void onNewSongUploaded(class_3222 player) {
        PlayerCymenixStats.Stats stats = PlayerCymenixStats.of(player);
        // Only the first upload counts: once newSongsUploaded is 1 it never increases, so later
        // uploads neither change saved data nor reach grant.
        if (stats.newSongsUploaded > 0) {
            return;
        }
        stats.newSongsUploaded++;
        PlayerCymenixStats.markDirty(player);
        grant(player, DEBUT_TRACK, "main");
    }

    public static void onSpeakerLinked(class_3222 player, SpeakerLinkType type) {
        PlayerCymenixStats.Stats stats = PlayerCymenixStats.of(player);
        if (type == SpeakerLinkType.WIRED) {
            if (stats.wiredLink) {
                return;
            }
            stats.wiredLink = true;
            PlayerCymenixStats.markDirty(player);
            grant(player, HARD_WIRED_BABY, "main");
        } else if (type == SpeakerLinkType.WIRELESS) {
            if (stats.wirelessLink) {
                return;
            }
            stats.wirelessLink = true;
            PlayerCymenixStats.markDirty(player);
            grant(player, SHARD_SYNC_BABY, "main");
        }
    }

    private static void grant(class_3222 player, class_2960 advancementId, String criterion) {
        MinecraftServer server = player.field_13995;
        // Either lookup can fail quietly: with no server, or with an identifier the server's
        // advancement list doesn't contain, the grant is skipped without error.
        if (server == null) {
            return;
        }
        class_161 advancement = server.method_3851().method_12896(advancementId);
        if (advancement == null) {
            return;
        }
        player.method_14236().method_12878(advancement, criterion);
    }

    private static class_2960 id(String path) {
        return new CymenixIdentifier(path);
    }
}
