/*
 * Turns a disc item stack into a playback description: an id, a display name, a length in seconds,
 * and whether the song comes from the custom library. Custom discs use their stored hash as the
 * id. Vanilla record items use the sound prefix followed by their sound event id, and
 * soundIdFromPlaybackId strips that prefix again. Empty stacks, non-disc items and custom discs
 * without a hash resolve to null.
 */
package net.cymenix.integration;

import java.util.Optional;

import net.cymenix.core.item.CustomDiscItem;
import net.cymenix.core.library.SongInfo;
import net.cymenix.core.library.SongLibrary;
import net.minecraft.class_1799;
import net.minecraft.class_1813;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public final class DiscPlaybackResolver {
    /**
     * This prefix separates sound-event ids from library hashes; isSoundPlayback tests for it and
     * soundIdFromPlaybackId strips it.
     */
    public static final String SOUND_PREFIX = "sound:";

    private DiscPlaybackResolver() {}

    public record DiscPlayback(String playbackId, String displayName, int lengthSeconds, boolean customLibrary) {}

    @Nullable
    public static DiscPlayback resolve(class_1799 disc) {
        if (disc.method_7960()) {
            return null;
        }

        if (disc.method_7909() instanceof CustomDiscItem) {
            String hash = CustomDiscItem.readHash(disc);
            if (hash == null) {
                return null;
            }
            String name = displayName(disc);
            int length = lengthSecondsForCustom(disc, hash);
            return new DiscPlayback(hash, name, length, true);
        }

        if (disc.method_7909() instanceof class_1813 record) {
            class_2960 soundId = class_7923.field_41172.method_10221(record.method_8009());
            if (soundId == null) {
                return null;
            }
            String name = disc.method_7964().getString();
            // The record length is divided by 20 ticks per second and floored, with a minimum of
            // 1; for example, 3700 gives 185 and 10 gives 1.
            int length = Math.max(1, record.method_44369() / 20);
            return new DiscPlayback(SOUND_PREFIX + soundId, name, length, false);
        }

        return null;
    }

    public static boolean requiresLibraryEntry(DiscPlayback playback) {
        return playback.customLibrary();
    }

    public static boolean isSoundPlayback(String playbackId) {
        return playbackId != null && playbackId.startsWith(SOUND_PREFIX);
    }

    @Nullable
    public static class_2960 soundIdFromPlaybackId(String playbackId) {
        if (!isSoundPlayback(playbackId)) {
            return null;
        }
        // Yields null when the text after the prefix does not parse as a resource location.
        return class_2960.method_12829(playbackId.substring(SOUND_PREFIX.length()));
    }

    private static String displayName(class_1799 disc) {
        // A name stored on the disc takes priority over the stack's hover name.
        class_2561 custom = CustomDiscItem.readDisplayName(disc);
        if (custom != null) {
            return custom.getString();
        }
        return disc.method_7964().getString();
    }

    /**
     * Prefers the library entry's length, then a positive length stored on the disc, and otherwise
     * 180 seconds. A stored 0 or a negative value falls through to 180.
     */
    private static int lengthSecondsForCustom(class_1799 disc, String hash) {
        Optional<SongInfo> songOpt = SongLibrary.get().byHash(hash);
        if (songOpt.isPresent()) {
            return songOpt.get().lengthSeconds();
        }
        Integer nbt = CustomDiscItem.readLengthSeconds(disc);
        if (nbt != null && nbt > 0) {
            return nbt;
        }
        return 180;
    }
}
