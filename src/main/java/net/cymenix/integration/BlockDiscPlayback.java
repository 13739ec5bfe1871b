package net.cymenix.integration;

import net.cymenix.core.item.CustomDiscItem;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public final class BlockDiscPlayback {
    private BlockDiscPlayback() {}

    /** The vanilla jukebox rule (start + length in ticks + 20) with the disc's own length. */
    public static boolean shouldStopPlaying(long tickCount, long recordStartTick, class_1799 disc) {
        // Seconds become ticks at 20 per second. A 120-second disc started at tick 1000 stops at
        // tick 1000 + 2400 + 20 = 3420.
        return tickCount >= recordStartTick + DiscPlaybackResolver.resolve(disc).lengthSeconds() * 20L + 20;
    }

    /** Clears the playing flag of a hashed custom disc unless on a client level (a null level is not one). */
    public static void clearStalePlayingOnLoad(class_1937 level, class_1799 disc, Runnable clear) {
        // Any other item, or a custom disc without a hash, keeps its flag.
        if (disc.method_7909() instanceof CustomDiscItem && CustomDiscItem.readHash(disc) != null
                && (level == null || !level.field_9236)) {
            clear.run();
        }
    }
}
