/*
 * Covers the song library and its generated sound pack, the Ogg decoder, client playback groups
 * for library songs and for vanilla discs, and the BlockDiscPlayback helpers. Each library test
 * copies the 2.5 s tone.ogg into a temp folder, loads the library from there and looks the song up
 * by HASH. The play helper pairs speakers wirelessly, inserts the disc, presses play and expects
 * exactly one client audio group.
 */
package net.cymenix;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.client.audio.*;
import net.cymenix.core.client.resource.DynamicSoundPack;
import net.cymenix.core.client.resource.DynamicSoundPackManager;
import net.cymenix.core.library.SongInfo;
import net.cymenix.core.library.SongLibrary;
import net.cymenix.core.speaker.SpeakerPairing;
import net.cymenix.integration.BlockDiscPlayback;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SongAudioTest {
    static final Path TONE = Path.of("src/test/resources/songs/tone.ogg");
    /**
     * Library key for tone.ogg. The sound event name and the pack file path are both built from
     * it.
     */
    static final String HASH = "2681b18d151f8bddcfb630c1540c3b5456d1ea74";
    static final class_2338 C = new class_2338(0, 0, 0), S1 = new class_2338(2, 0, 0), S2 = new class_2338(4, 0, 0);

    /**
     * The library reads songs from cymenix/songs under the given root, so the file is copied there
     * before loading.
     */
    static void load(Path dir) throws Exception {
        Files.copy(TONE, Files.createDirectories(dir.resolve("cymenix/songs")).resolve("tone.ogg"));
        SongLibrary.load(dir);
    }

    static Game play(class_1799 disc, class_2338... speakers) {
        Game g = new Game();
        g.use("cymenix:speaker_controller", C);
        for (class_2338 s : speakers) {
            g.use("cymenix:speaker", s);
            SpeakerPairing.linkWireless(g.world, s, C, g.player);
        }
        g.<SpeakerControllerBlockEntity>at(C).method_5447(0, disc);
        g.use(null, C);
        g.press("gui.cymenix.speaker.play");
        g.tick(1);
        assertEquals(1, ClientSpeakerAudio.groups().size());
        return g;
    }

    @Test
    void libraryLoadsSongsAndSoundPackServesThem(@TempDir Path dir) throws Exception {
        load(dir);
        // byHash gives the song's name from its file name, without the .ogg.
        SongInfo song = SongLibrary.get().byHash(HASH).orElseThrow();
        assertEquals("tone", song.name());
        assertEquals(3, song.lengthSeconds()); // 2.5 s rounds up
        // A key that is not in the library gives an empty Optional, not an exception.
        assertTrue(SongLibrary.get().byHash("00").isEmpty());
        DynamicSoundPackManager.rebuild();
        DynamicSoundPack p = DynamicSoundPackManager.getPack();
        // Reads sounds.json from the pack. Its first event's first sound must name the song by
        // hash and be streamed.
        JsonObject json = JsonParser.parseString(new String(p.method_14405(class_3264.field_14188,
                new class_2960("cymenix", "sounds.json")).get().readAllBytes())).getAsJsonObject();
        JsonObject s = json.entrySet().iterator().next().getValue().getAsJsonObject()
                .getAsJsonArray("sounds").get(0).getAsJsonObject();
        assertEquals("cymenix:songs/" + HASH, s.get("name").getAsString());
        assertTrue(s.get("stream").getAsBoolean());
        // The pack must serve the song file byte for byte at sounds/songs/<hash>.ogg.
        assertArrayEquals(Files.readAllBytes(TONE), p.method_14405(class_3264.field_14188,
                new class_2960("cymenix", "sounds/songs/" + HASH + ".ogg")).get().readAllBytes());
        assertNotNull(p.method_14410("pack.mcmeta"));
    }

    @Test
    void decoderGivesMonoFramesSkipsAndEnds() {
        try (OggVorbisDecoder d = new OggVorbisDecoder(TONE)) {
            // At 8000 Hz, skipping 1 s of the 2.5 s tone leaves 1.5 s, which is 12000 mono frames.
            // The check allows 200 either way.
            assertEquals(8000, d.sampleRate());
            d.skipSeconds(1);
            ShortBuffer buf = org.lwjgl.BufferUtils.createShortBuffer(4096);
            int n = 0, f;
            while ((f = d.decodeMonoFrames(buf.clear())) > 0 && n < 1e6) n += f;
            assertEquals(12000, n, 200);
        }
    }

    @Test
    void librarySongPlaysOnPairedSpeakersToItsEnd(@TempDir Path dir) throws Exception {
        load(dir);
        Game g = play(Game.boundDisc(HASH, "Tone", null), S1, S2);
        SyncedSpeakerGroup s = assertInstanceOf(SyncedSpeakerGroup.class, ClientSpeakerAudio.groups().get(0));
        assertEquals(Set.of(S1, S2), Set.copyOf(s.positions()));
        long t0 = System.nanoTime();
        // Waits up to 6 s of real time and ticks every 50 ms. The 2.5 s song must remove its group
        // on its own, and more than 2 s must have passed.
        while (!ClientSpeakerAudio.groups().isEmpty() && System.nanoTime() - t0 < 6e9) {
            Thread.sleep(50);
            g.tick(1);
        }
        assertTrue(ClientSpeakerAudio.groups().isEmpty());
        assertTrue(System.nanoTime() - t0 > 2e9);
        assertTrue(g.<SpeakerControllerBlockEntity>at(C).isPlaying()); // the song ended before the controller's stop
    }

    @Test
    void vanillaRecordGroupTakesResentConfigAndStops() {
        Game g = play(new class_1799(Game.item("minecraft:music_disc_cat")), S1);
        assertInstanceOf(VanillaSyncedSpeakerGroup.class, ClientSpeakerAudio.groups().get(0));
        var sounds = g.client.method_1483().playing;
        assertEquals(new class_2960("minecraft:music_disc.cat"), sounds.get(0).method_4775());
        // With the category volume at 0.5, one "-" press sets the speaker scale to 0.9, so the
        // sound plays at 0.9 × 0.5 = 0.45.
        g.client.field_1690.field_1916.put(class_3419.field_15247, 0.5f);
        g.press("-");
        g.tick(1);
        assertEquals(0.45f, sounds.get(0).method_4781(), 1e-4);
        g.press("gui.cymenix.speaker.stop");
        // Stop removes the sound and the group at once, without waiting for a tick.
        assertTrue(sounds.isEmpty());
        assertTrue(ClientSpeakerAudio.groups().isEmpty());
    }

    @Test
    void jukeboxHelperStopsAfterDiscLengthAndClearsOnlyServerFlags(@TempDir Path dir) throws Exception {
        load(dir);
        Game g = new Game();
        // Each case is {hash, bound length, expected seconds}. A library song's 3 s wins over a
        // bound 9. An unknown hash uses its bound 5, or 180 when the bound is null.
        for (Object[] c : new Object[][] {{HASH, 9, 3}, {"ab", 5, 5}, {"ab", null, 180}}) {
            class_1799 d = Game.boundDisc((String) c[0], "x", (Integer) c[1]);
            // Playback stops 20 ticks after the length runs out. For 3 s from tick 100 that is 100
            // + 60 + 20 = 180, so tick 179 goes on and tick 180 stops.
            long end = 100 + (int) c[2] * 20 + 20;
            assertFalse(BlockDiscPlayback.shouldStopPlaying(end - 1, 100, d));
            assertTrue(BlockDiscPlayback.shouldStopPlaying(end, 100, d));
        }
        int[] n = {0};
        class_1799 d = Game.boundDisc(HASH, "x", null);
        BlockDiscPlayback.clearStalePlayingOnLoad(g.world, d, () -> n[0]++);
        BlockDiscPlayback.clearStalePlayingOnLoad(null, d, () -> n[0]++);
        BlockDiscPlayback.clearStalePlayingOnLoad(new class_638(0), d, () -> n[0]++);
        BlockDiscPlayback.clearStalePlayingOnLoad(g.world, new class_1799(Game.item("cymenix:custom_disc")), () -> n[0]++);
        // Of the four calls above, with a null world, a class_638 world and a plain custom_disc
        // among them, exactly two run the callback.
        assertEquals(2, n[0]);
    }
}
