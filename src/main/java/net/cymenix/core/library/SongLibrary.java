/*
 * Keeps the current song library in a static field that load replaces with a new instance, leaving
 * older instances unchanged. load hashes each .ogg file's bytes with SHA-1 into a lowercase hex
 * key and measures its length by walking Ogg page headers; byHash and songs read the resulting
 * map.
 */
package net.cymenix.core.library;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

public final class SongLibrary {
    /**
     * Starts empty, so lookups before load find nothing.
     */
    private static SongLibrary current = new SongLibrary(Map.of());

    private final Map<String, SongInfo> songs;

    private SongLibrary(Map<String, SongInfo> songs) {
        this.songs = songs;
    }

    public static SongLibrary get() {
        return current;
    }

    /** Reads every .ogg file in {@code <gameDir>/cymenix/songs/}; a missing folder gives an empty library. */
    public static void load(Path gameDir) {
        Path dir = gameDir.resolve("cymenix").resolve("songs");
        Map<String, SongInfo> songs = new LinkedHashMap<>();
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.list(dir)) {
                // Sorting by path gives songs() the same order on every load.
                for (Path file : files.filter(p -> p.getFileName().toString().endsWith(".ogg")).sorted().toList()) {
                    byte[] data = Files.readAllBytes(file);
                    // Identical files give the same hash, so the later file's entry replaces the
                    // earlier under one key.
                    String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(data));
                    String name = file.getFileName().toString();
                    // The name drops the four-character .ogg suffix: song.ogg becomes song.
                    songs.put(hash, new SongInfo(hash, name.substring(0, name.length() - 4), lengthSeconds(data), file));
                }
            } catch (IOException e) {
                // Any read failure aborts the whole load and leaves current unchanged.
                throw new UncheckedIOException(e);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        current = new SongLibrary(songs);
    }

    /**
     * Sample rate from the Vorbis identification header, total samples from the last Ogg page's granule position;
     * whole seconds rounded up, so the controller stops only after the song's end.
     */
    private static int lengthSeconds(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // The first page's header is 27 bytes plus one lacing byte per segment, with the count at
        // byte 26; with one segment the rate is read at 27 + 1 + 12 = 40.
        int rate = b.getInt(27 + (data[26] & 255) + 12);
        long granule = 0;
        // Each pass reads the page's granule at offset 6, then skips header, lacing bytes and
        // body; the loop stops once fewer than 27 bytes remain, so granule ends as the last full
        // page's value.
        for (int p = 0; p + 27 <= data.length; ) {
            granule = b.getLong(p + 6);
            int segments = data[p + 26] & 255;
            int size = 27 + segments;
            for (int i = 0; i < segments; i++) {
                size += data[p + 27 + i] & 255;
            }
            p += size;
        }
        // Rounds up: 2,205,001 samples at 44,100 Hz is just over 50 seconds and gives 51.
        return (int) ((granule + rate - 1) / rate);
    }

    public Optional<SongInfo> byHash(String hash) {
        return Optional.ofNullable(songs.get(hash));
    }

    public Collection<SongInfo> songs() {
        return songs.values();
    }
}
