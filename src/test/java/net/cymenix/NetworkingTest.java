/*
 * Drives the controller screen's buttons through Game.press and checks what reaches the server
 * block entity, the chat messages and the client's playing sounds. The setUp helper places a
 * controller with two speakers, can link them and insert a disc, and opens the screen so that
 * presses reach it. The tests cover play and stop, the checks that refuse play and their order,
 * the automatic stop when the disc's length runs out, and the per-row volume, radius and unpair
 * buttons.
 */
package net.cymenix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.cymenix.core.block.*;
import net.cymenix.core.client.screen.SpeakerControllerScreen;
import net.cymenix.core.speaker.SpeakerPairing;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class NetworkingTest {
    /**
     * The speakers sit 3 blocks along x and 4 along z from the controller, so their sound
     * positions differ.
     */
    static final class_2338 C = new class_2338(0, 0, 0), A = new class_2338(3, 0, 0), B = new class_2338(0, 0, 4);

    /**
     * Put the disc into slot 0 before opening the screen. Pass null as the disc to leave the slot
     * empty, or false as link to leave both speakers unpaired.
     */
    static SpeakerControllerBlockEntity setUp(Game g, String disc, boolean link) {
        g.use("cymenix:speaker_controller", C);
        for (class_2338 p : List.of(A, B)) {
            g.use("cymenix:speaker", p);
            if (link) SpeakerPairing.linkWireless(g.world, p, C, g.player);
        }
        SpeakerControllerBlockEntity c = g.at(C);
        if (disc != null) c.method_5447(0, new class_1799(Game.item(disc)));
        g.use(null, C);
        return c;
    }

    @Test
    void playAndStopReachServerAndSpeakers() {
        Game g = new Game();
        SpeakerControllerBlockEntity c = setUp(g, "minecraft:music_disc_cat", true);
        g.press("gui.cymenix.speaker.play");
        assertTrue(c.isPlaying());
        assertTrue(g.lastMessage().startsWith("Now playing: "));
        // One tick is needed before the client plays the sounds. The list read here is the live
        // one, which is why it is seen empty after stop.
        g.tick(1);
        List<class_1113> sounds = g.client.method_1483().playing;
        assertEquals(2, sounds.size());
        assertTrue(sounds.stream().allMatch(s -> s.method_4775().toString().equals("minecraft:music_disc.cat")));
        // Each sound is centred in its speaker's block, so A at (3,0,0) plays at 3.5,0.5,0.5.
        assertEquals(Set.of("3.5,0.5,0.5", "0.5,0.5,4.5"), sounds.stream()
                .map(s -> s.method_4784() + "," + s.method_4779() + "," + s.method_4778()).collect(Collectors.toSet()));
        g.press("gui.cymenix.speaker.stop");
        g.tick(1);
        assertFalse(c.isPlaying());
        assertTrue(sounds.isEmpty());
    }

    @Test
    void playRefusesWithoutDiscSongOrSpeakers() {
        Game g = new Game();
        SpeakerControllerBlockEntity c = setUp(g, null, false);
        g.press("gui.cymenix.speaker.play");
        assertEquals("Insert a disc first", g.lastMessage());
        // "nope" matches no library song, so play must fail on the missing song even though a disc
        // is present.
        c.method_5447(0, Game.boundDisc("nope", "Gone", 30));
        g.press("gui.cymenix.speaker.play");
        assertEquals("This song is missing from the library", g.lastMessage());
        c.method_5447(0, new class_1799(Game.item("minecraft:music_disc_cat")));
        g.press("gui.cymenix.speaker.play");
        // The refusals come in order: no disc, then a missing song, then no speakers, each checked
        // only after the one before passes.
        assertEquals("No speakers paired", g.lastMessage());
        assertFalse(c.isPlaying());
    }

    @Test
    void playbackEndsAfterDiscLength() {
        Game g = new Game();
        SpeakerControllerBlockEntity c = setUp(g, "minecraft:music_disc_13", true);
        g.press("gui.cymenix.speaker.play");
        // music_disc_13 lasts 178 s, or 3560 ticks. The controller still plays after 3559 ticks
        // and stops on tick 3560, and the client sounds clear one tick later.
        g.tick(178 * 20 - 1);
        assertTrue(c.isPlaying());
        g.tick(1);
        assertFalse(c.isPlaying());
        g.tick(1);
        assertTrue(g.client.method_1483().playing.isEmpty());
    }

    @Test
    void rowButtonsAdjustAndUnpairSpeakers() {
        Game g = new Game();
        setUp(g, "minecraft:music_disc_cat", true);
        g.press("gui.cymenix.speaker.play");
        g.tick(1);
        SpeakerControllerScreen screen = (SpeakerControllerScreen) g.client.field_1755;
        SpeakerBlockEntity s = g.at(screen.method_17577().getSpeakerRows().get(0).pos());
        // The "+", "-", ">", "<" and "x" buttons here act on row 0, whose speaker is s. Volume
        // goes up from 1.0 in steps of 0.1 and stops at 2.0, so the eleventh press changes
        // nothing.
        for (int i = 0; i < 11; i++) g.press("+");
        assertEquals(2f, s.getVolumeScale());
        g.press("-");
        assertEquals(1.9f, s.getVolumeScale(), 1e-4);
        // Fifteen presses push the silent radius from 72 to its top of 128.
        for (int i = 0; i < 15; i++) g.press(">");
        assertEquals(128, s.getSilentRadius());
        assertTrue(Game.draw(g.client.field_1755).containsAll(List.of("190%", "128b")));
        // Pressing down 30 times takes the radius to its floor of 24. Pressing "-" 25 times takes
        // the volume from 1.9 down to 0 and holds it there.
        for (int i = 0; i < 30; i++) g.press("<");
        for (int i = 0; i < 25; i++) g.press("-");
        assertEquals(24, s.getSilentRadius());
        assertEquals(0f, s.getVolumeScale());
        assertTrue(Game.draw(g.client.field_1755).containsAll(List.of("0%", "24b")));
        // Unpairing gives back one speaker_link item and drops the row from the screen, leaving
        // one "%" label.
        g.press("x");
        assertNull(s.getControllerPos());
        assertEquals(1, g.count("cymenix:speaker_link"));
        assertEquals(1, screen.method_17577().getSpeakerRows().size());
        assertFalse(screen.method_17577().getSpeakerRows().get(0).pos().equals(s.method_11016()));
        assertEquals(1, Game.draw(g.client.field_1755).stream().filter(t -> t.endsWith("%")).count());
        g.tick(1);
        class_2338 rest = screen.method_17577().getSpeakerRows().get(0).pos();
        // After a tick only the other speaker still plays, centred at its x + 0.5 and z + 0.5.
        assertEquals(List.of((rest.method_10263() + 0.5) + "," + (rest.method_10260() + 0.5)), g.client.method_1483().playing.stream()
                .map(p -> p.method_4784() + "," + p.method_4778()).toList());
    }
}
