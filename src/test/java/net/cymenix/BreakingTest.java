/*
 * Checks what breaking each mod block gives back and how breaking unwinds links. The first test
 * pairs one speaker by link item and two by wire runs. It then breaks the speakers and the playing
 * controller in turn, checking refunds, cable removal, the paired set, client audio groups and the
 * dropped disc. The second checks plain block and disc drops, and that breaking a cable also
 * clears the linked path beyond it.
 */
package net.cymenix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import net.cymenix.core.block.DjDeckBlockEntity;
import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.client.audio.ClientSpeakerAudio;
import net.cymenix.core.speaker.SpeakerPlayback;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class BreakingTest {
    @Test
    void breakingSpeakersRefundsTheirLinkAndBreakingAPlayingControllerReleasesEverything() {
        Game g = new Game();
        // c is the controller; w sits five blocks away on z, and r1 and r2 sit three blocks either
        // way on x.
        class_2338 c = new class_2338(0, 0, 0), w = new class_2338(0, 0, 5), r1 = new class_2338(3, 0, 0), r2 = new class_2338(-3, 0, 0);
        g.use("cymenix:speaker_controller", c);
        for (class_2338 s : new class_2338[] {w, r1, r2}) g.use("cymenix:speaker", s);
        class_1799 link = new class_1799(Game.item("cymenix:speaker_link")), wire = new class_1799(Game.item("cymenix:speaker_wire"), 4);
        // The link is used on the speaker first and then on the controller; this one link item
        // pairs w.
        g.use(link, w, Game.UP);
        g.use(link, c, Game.UP);
        // Two uses per side place the cables at 1 and 2 on each side of c, four wires in all.
        g.use(wire, c, class_2350.field_11034);
        g.use(wire, new class_2338(1, 0, 0), class_2350.field_11034);
        g.use(wire, c, class_2350.field_11039);
        g.use(wire, new class_2338(-1, 0, 0), class_2350.field_11039);
        SpeakerControllerBlockEntity ctl = g.at(c);
        assertEquals(Set.of(w, r1, r2), ctl.getPairedSpeakers());
        g.breakBlock(w);
        assertEquals(1, g.count("cymenix:speaker_link"));
        // Both cables of r1's run go, yet the drop count rises by one wire.
        g.breakBlock(r1);
        assertEquals(1, g.count("cymenix:speaker_wire"));
        assertTrue(g.world.method_8320(new class_2338(1, 0, 0)).method_26215() && g.world.method_8320(new class_2338(2, 0, 0)).method_26215());
        assertEquals(Set.of(r2), ctl.getPairedSpeakers());
        // The disc goes into the controller's slot 0 so that play() has something to play.
        ctl.method_5447(0, new class_1799(Game.item("minecraft:music_disc_cat")));
        SpeakerPlayback.play(g.world, ctl, g.player);
        assertTrue(ctl.isPlaying());
        // One tick lets the client side pick the playback up as a single audio group.
        g.tick(1);
        assertEquals(1, ClientSpeakerAudio.groups().size());
        // Breaking the playing controller stops it, empties the client groups, drops the disc,
        // unpairs r2 and removes r2's run, bringing wires to two.
        g.breakBlock(c);
        assertFalse(ctl.isPlaying());
        assertTrue(ClientSpeakerAudio.groups().isEmpty());
        assertEquals(1, g.count("minecraft:music_disc_cat"));
        assertNull(g.<SpeakerBlockEntity>at(r2).getControllerPos());
        assertEquals(2, g.count("cymenix:speaker_wire"));
        assertTrue(g.world.method_8320(new class_2338(-1, 0, 0)).method_26215());
    }

    @Test
    void brokenBlocksGiveTheirItemsBackAndALinkedPathOnlyItsRefund() {
        Game g = new Game();
        class_2338 d = new class_2338(0, 0, 5), c = new class_2338(0, 0, 0), s = new class_2338(3, 0, 0);
        g.use("cymenix:dj_deck", d);
        g.use("cymenix:speaker_controller", c);
        g.use("cymenix:speaker", s);
        g.<DjDeckBlockEntity>at(d).method_5447(0, new class_1799(Game.item("minecraft:music_disc_cat")));
        g.<SpeakerControllerBlockEntity>at(c).method_5447(0, new class_1799(Game.item("minecraft:music_disc_13")));
        class_1799 wire = new class_1799(Game.item("cymenix:speaker_wire"), 3);
        // Two wires run toward s and one goes the other way, where no speaker is.
        g.use(wire, c, class_2350.field_11034);
        g.use(wire, new class_2338(1, 0, 0), class_2350.field_11034);
        g.use(wire, c, class_2350.field_11039);
        assertEquals(c, g.<SpeakerBlockEntity>at(s).getControllerPos());
        // The unlinked cable refunds one wire on its own.
        g.breakBlock(new class_2338(-1, 0, 0));
        assertEquals(1, g.count("cymenix:speaker_wire"));
        // Breaking the first cable of the linked run also removes the cable at 2.
        g.breakBlock(new class_2338(1, 0, 0));
        assertTrue(g.world.method_8320(new class_2338(2, 0, 0)).method_26215());
        // Final tally: each block item and each disc once, and wire 2, one per removed run.
        for (class_2338 p : List.of(s, c, d)) g.breakBlock(p);
        assertEquals(List.of(2L, 1L, 1L, 1L, 1L, 1L), List.of("cymenix:speaker_wire", "cymenix:speaker", "cymenix:speaker_controller",
                "cymenix:dj_deck", "minecraft:music_disc_13", "minecraft:music_disc_cat").stream().map(g::count).toList());
    }
}
