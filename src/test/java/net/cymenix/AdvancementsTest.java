/*
 * Checks that advancement grants follow per-player counters that survive a save and reload. The
 * first world drives the counters to just below their thresholds and saves. A new server copies
 * the saved data, so a player with the same UUID resumes where it stopped, while a new UUID starts
 * from zero.
 */
package net.cymenix;

import static net.cymenix.core.advancement.CymenixAdvancements.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;
import net.cymenix.core.speaker.SpeakerLinkType;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class AdvancementsTest {
    @Test
    void grantsFollowPerPlayerCountersThatAreSavedAndLoaded() {
        Game game = new Game();
        class_3222 p = game.player;
        onOpenDjDeck(p);
        assertTrue(done(p, "root"));
        // Nine burns and four uploads stop one short of the tenth burn and fifth upload checked
        // after the reload.
        for (int i = 0; i < 9; i++) onDiscBurned(p);
        for (int i = 0; i < 4; i++) onTextureUploaded(p);
        onNewSongUploaded(p);
        assertTrue(done(p, "groovy") && done(p, "first_impression") && done(p, "debut_track"));
        assertFalse(done(p, "building_a_collection") || done(p, "art_director"));
        // A NONE link counts toward neither link advancement.
        onSpeakerLinked(p, SpeakerLinkType.NONE);
        assertFalse(done(p, "hard_wired_baby") || done(p, "shard_sync_baby"));
        onSpeakerLinked(p, SpeakerLinkType.WIRED);
        assertTrue(done(p, "hard_wired_baby"));
        assertFalse(done(p, "shard_sync_baby"));
        onSpeakerLinked(p, SpeakerLinkType.WIRELESS);
        assertTrue(done(p, "shard_sync_baby"));

        // This call comes before savedData is copied, so the copy below holds the counters written
        // so far.
        game.world.method_17983().method_125();
        MinecraftServer server = new MinecraftServer();
        server.savedData.putAll(game.server.savedData);
        class_3218 world = new class_3218(server);
        class_3222 back = new class_3222(server, world, p.method_5667(), "Tester");
        class_3222 other = new class_3222(server, world, UUID.randomUUID(), "Other");
        onDiscBurned(back);
        onDiscBurned(other);
        onTextureUploaded(back);
        assertTrue(done(back, "building_a_collection") && done(back, "art_director"));
        assertFalse(done(other, "building_a_collection"));
        // back now has 19 burns (9 + 1 + 9), one short of now_thats_a_party.
        for (int i = 0; i < 9; i++) onDiscBurned(back);
        assertFalse(done(back, "now_thats_a_party"));
        // Same UUID on the same server in a second world: this is burn 20 and grants the
        // advancement, so the counter follows the UUID.
        class_3222 inNether = new class_3222(server, new class_3218(server), p.method_5667(), "Tester");
        onDiscBurned(inNether);
        assertTrue(done(inNether, "now_thats_a_party"));
        // These events each happened once before the reload, so repeating them grants nothing to
        // back's fresh progress.
        onNewSongUploaded(back);
        onSpeakerLinked(back, SpeakerLinkType.WIRED);
        onSpeakerLinked(back, SpeakerLinkType.WIRELESS);
        assertFalse(done(back, "debut_track") || done(back, "hard_wired_baby") || done(back, "shard_sync_baby"));
    }

    /**
     * Reports whether the player's progress for the advancement cymenix:<path> is complete, looked
     * up through the player's own server.
     */
    private static boolean done(class_3222 player, String path) {
        return player.method_14236().method_12882(player.field_13995.method_3851().method_12896(new class_2960("cymenix", path))).method_740();
    }
}
