/*
 * Saves a controller and a cable-linked speaker, loads each save into a new block entity, and
 * checks that the disc, the paired set, the playback fields, the link type, the cable path and the
 * volume all carry over. Loading an empty compound afterwards must reset both entities to their
 * defaults.
 */
package net.cymenix;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.speaker.SpeakerLinkType;
import net.cymenix.core.speaker.SpeakerPlayback;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SavedBlocksTest {
    @Test
    void controllerAndSpeakersKeepDiscLinksAndPlaybackThroughSaveAndLoad() {
        Game g = new Game();
        class_2338 c = new class_2338(0, 0, 0), s = new class_2338(2, 0, 0);
        g.use("cymenix:speaker_controller", c);
        g.use("cymenix:speaker", s);
        // Using the wire on the controller lays one cable at (1,0,0) between the two blocks, which
        // links the speaker by cable.
        g.use(new class_1799(Game.item("cymenix:speaker_wire")), c, class_2350.field_11034);
        SpeakerControllerBlockEntity ctl = g.at(c);
        SpeakerBlockEntity sp = g.at(s);
        sp.setVolumeScale(0.5F);
        ctl.method_5447(0, new class_1799(Game.item("minecraft:music_disc_13")));
        // Seven ticks pass first, so playback records 7 as its start tick.
        g.tick(7);
        SpeakerPlayback.play(g.world, ctl, g.player);

        SpeakerControllerBlockEntity ctl2 = new SpeakerControllerBlockEntity(c, ctl.method_11010());
        // Loads into a fresh entity the data the original writes, so every check below reads only
        // what survived the save.
        ctl2.method_11014(ctl.method_38244());
        assertEquals(Game.item("minecraft:music_disc_13"), ctl2.getDisc().method_7909());
        assertEquals(Set.of(s), ctl2.getPairedSpeakers());
        assertTrue(ctl2.isPlaying());
        assertEquals("sound:minecraft:music_disc.13", ctl2.getPlayingHash());
        assertEquals(7, ctl2.getPlayStartTick());
        // The playing hash and the 178 s length come from the vanilla disc used here.
        assertEquals(178, ctl2.getPlayLengthSeconds());
        SpeakerBlockEntity sp2 = new SpeakerBlockEntity(s, sp.method_11010());
        sp2.method_11014(sp.method_38244());
        assertEquals(c, sp2.getControllerPos());
        assertEquals(SpeakerLinkType.WIRED, sp2.getLinkType());
        assertEquals(List.of(new class_2338(1, 0, 0)), sp2.getCablePath());
        assertEquals(0.5F, sp2.getVolumeScale());

        // An empty compound must clear all saved state instead of keeping the values loaded
        // before. The speaker defaults are volume 1.0, full radius 20 and silent radius 72.
        ctl2.method_11014(new class_2487());
        sp2.method_11014(new class_2487());
        assertTrue(ctl2.getDisc().method_7960() && ctl2.getPairedSpeakers().isEmpty() && !ctl2.isPlaying());
        assertNull(sp2.getControllerPos());
        assertEquals(List.of(1.0F, 20, 72), List.of(sp2.getVolumeScale(), sp2.getFullRadius(), sp2.getSilentRadius()));
    }
}
