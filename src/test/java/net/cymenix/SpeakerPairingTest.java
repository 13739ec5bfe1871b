/*
 * Covers pairing with the speaker_link item. Using the item on a speaker arms it for 30 s, and
 * using it on the controller then links the armed speaker nearest to it. The tests cover the
 * timeout, choosing between two armed speakers, the item cost and its absence under field_7477,
 * and the advancement. The second test covers the refusals for range, a full controller and a
 * speaker already linked elsewhere.
 */
package net.cymenix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.speaker.SpeakerPairing;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SpeakerPairingTest {
    static final class_2338 C = new class_2338(0, 0, 0);

    @Test
    void linkItemArmsSpeakersThenLinksTheNearestArmedOne() {
        Game g = new Game();
        class_2338 near = new class_2338(3, 0, 0), far = new class_2338(0, 0, 9);
        g.use("cymenix:speaker_controller", C);
        g.use("cymenix:speaker", near);
        g.use("cymenix:speaker", far);
        class_1799 link = new class_1799(Game.item("cymenix:speaker_link"), 3);
        // Arming lasts 30 s, or 600 ticks. The speaker still counts as pairing after 599 ticks and
        // not after 600.
        g.use(link, far, Game.UP);
        assertEquals("Speaker in pairing mode for 30 seconds", g.lastMessage());
        SpeakerBlockEntity f = g.at(far), n = g.at(near);
        g.tick(599);
        assertTrue(f.isPairing(g.world.method_8510()));
        g.tick(1);
        assertFalse(f.isPairing(g.world.method_8510()));
        // A failed link uses up no item, so the count stays at 3.
        g.use(link, C, Game.UP);
        assertEquals("No speaker in pairing mode nearby", g.lastMessage());
        assertEquals(3, link.method_7947());
        g.use(link, far, Game.UP);
        g.use(link, near, Game.UP);
        // Both speakers are armed, and the one 3 blocks away wins over the one 9 blocks away. The
        // link uses up one item.
        g.use(link, C, Game.UP);
        assertEquals("Speaker linked wirelessly", g.lastMessage());
        assertEquals(C, n.getControllerPos());
        assertNull(f.getControllerPos());
        assertEquals(2, link.method_7947());
        assertTrue(g.player.method_14236().method_12882(g.server.method_3851().method_12896(new class_2960("cymenix", "shard_sync_baby"))).method_740());
        // With field_7477 set, linking the far speaker uses up no item, so the count stays at 2.
        g.player.method_31549().field_7477 = true;
        g.use(link, C, Game.UP);
        assertEquals(C, f.getControllerPos());
        assertEquals(2, link.method_7947());
        assertEquals(Set.of(near, far), g.<SpeakerControllerBlockEntity>at(C).getPairedSpeakers());
    }

    @Test
    void refusesSpeakersOutOfRangeAlreadyLinkedOrBeyondAFullController() {
        Game g = new Game();
        // `out` is beyond wireless range of C, and `last` is the 17th speaker in the row.
        class_2338 other = new class_2338(0, 0, -5), out = new class_2338(20, 20, 20), last = new class_2338(17, 0, 3);
        g.use("cymenix:speaker_controller", C);
        g.use("cymenix:speaker_controller", other);
        g.use("cymenix:speaker", out);
        class_1799 link = new class_1799(Game.item("cymenix:speaker_link"), 2);
        g.use(link, out, Game.UP);
        g.use(link, C, Game.UP);
        assertEquals("No speaker in pairing mode nearby", g.lastMessage());
        assertFalse(SpeakerPairing.linkWireless(g.world, out, C, g.player));
        assertEquals("Too far from the controller for a wireless link", g.lastMessage());
        // Speakers 1 to 16 link directly, which fills C. The 17th is placed but left unlinked.
        for (int x = 1; x <= 17; x++) {
            g.use("cymenix:speaker", new class_2338(x, 0, 3));
            if (x < 17) assertTrue(SpeakerPairing.linkWireless(g.world, new class_2338(x, 0, 3), C, g.player));
        }
        g.use(link, last, Game.UP);
        g.use(link, C, Game.UP);
        // A full controller refuses the armed speaker, keeps it unlinked and uses up no item.
        assertEquals("This controller cannot take more speakers", g.lastMessage());
        assertNull(g.<SpeakerBlockEntity>at(last).getControllerPos());
        assertEquals(2, link.method_7947());
        // A speaker already linked to C cannot link to a second controller, and that controller's
        // paired set stays empty.
        assertFalse(SpeakerPairing.linkWireless(g.world, new class_2338(1, 0, 3), other, g.player));
        assertEquals("This speaker is already linked to another controller", g.lastMessage());
        assertTrue(g.<SpeakerControllerBlockEntity>at(other).getPairedSpeakers().isEmpty());
        assertNull(g.<SpeakerBlockEntity>at(out).getControllerPos());
    }
}
