/*
 * Runs speaker playback from a controller on the server. play validates the disc, the library
 * entry when one is required and the paired speakers, then records the start on the controller and
 * tells each valid speaker to play. stop clears the controller and tells every paired speaker to
 * stop. tickController drops speakers that are no longer valid and stops playback once the song
 * length has passed, while broadcastPlay and broadcastConfig send the controller's shared playback
 * state (hash, name, start tick, length) to clients.
 */
package net.cymenix.core.speaker;

import java.util.Optional;

import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.library.SongInfo;
import net.cymenix.core.library.SongLibrary;
import net.cymenix.core.network.CymenixNetworking;
import net.cymenix.integration.DiscPlaybackResolver;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class SpeakerPlayback {
    private SpeakerPlayback() {
    }

    /**
     * Checks run in order: the disc must resolve, the library entry must exist if the resolver
     * demands one, and at least one speaker must be paired. Each failure sends its own message and
     * leaves any current playback running. Only after all checks pass is the current song stopped,
     * so speakers get a stop before the new play.
     */
    public static void play(class_3218 level, SpeakerControllerBlockEntity controller, class_3222 player) {
        class_1799 disc = controller.getDisc();
        DiscPlaybackResolver.DiscPlayback playback = DiscPlaybackResolver.resolve(disc);
        if (playback == null) {
            player.method_7353(class_2561.method_43471("message.cymenix.speaker.no_disc")
                    .method_27692(class_124.field_1061), true);
            return;
        }
        if (DiscPlaybackResolver.requiresLibraryEntry(playback)) {
            Optional<SongInfo> songOpt = SongLibrary.get().byHash(playback.playbackId());
            if (songOpt.isEmpty()) {
                player.method_7353(class_2561.method_43471("message.cymenix.speaker.song_missing")
                        .method_27692(class_124.field_1061), true);
                return;
            }
        }
        if (controller.getPairedSpeakers().isEmpty()) {
            player.method_7353(class_2561.method_43471("message.cymenix.speaker.no_speakers")
                    .method_27692(class_124.field_1061), true);
            return;
        }
        if (controller.isPlaying()) {
            stop(level, controller);
        }
        // The start is the current game time from method_8510; tickController measures elapsed
        // ticks from this value, and every speaker is sent the same value.
        controller.beginPlayback(
                playback.playbackId(),
                playback.displayName(),
                playback.lengthSeconds(),
                level.method_8510()
        );
        broadcastPlay(level, controller);
        player.method_7353(class_2561.method_43469("message.cymenix.speaker.playing", playback.displayName())
                .method_27692(class_124.field_1060), true);
    }

    public static void stop(class_3218 level, SpeakerControllerBlockEntity controller) {
        if (!controller.isPlaying()) {
            return;
        }
        controller.stopPlayback();
        // The stop goes to every paired speaker, valid or not, after the controller state has been
        // cleared.
        for (class_2338 speakerPos : controller.getPairedSpeakers()) {
            CymenixNetworking.sendSpeakerStop(level, speakerPos);
        }
    }

    /**
     * Returns early when idle, so speakers are pruned only during playback.
     */
    public static void tickController(class_3218 level, SpeakerControllerBlockEntity controller) {
        if (!controller.isPlaying()) {
            return;
        }
        pruneInvalidSpeakers(level, controller);
        long elapsedTicks = level.method_8510() - controller.getPlayStartTick();
        // Seconds become ticks at 20 per second, so a 180-second song stops once 3600 ticks have
        // elapsed. A length of 0 or less never ends on its own.
        int lengthTicks = controller.getPlayLengthSeconds() * 20;
        if (lengthTicks > 0 && elapsedTicks >= lengthTicks) {
            stop(level, controller);
        }
    }

    /**
     * Does nothing unless both hash and name are set. Every valid speaker receives the same start
     * tick and length, but with its own volume and radius settings.
     */
    public static void broadcastPlay(class_3218 level, SpeakerControllerBlockEntity controller) {
        String hash = controller.getPlayingHash();
        String name = controller.getPlayingName();
        if (hash == null || name == null) {
            return;
        }
        long startTick = controller.getPlayStartTick();
        for (class_2338 speakerPos : controller.getPairedSpeakers()) {
            if (!isValidSpeaker(level, controller, speakerPos)) {
                continue;
            }
            class_2586 be = level.method_8321(speakerPos);
            if (be instanceof SpeakerBlockEntity speaker) {
                CymenixNetworking.sendSpeakerPlay(
                        level,
                        speakerPos,
                        hash,
                        name,
                        speaker.getVolumeScale(),
                        speaker.getFullRadius(),
                        speaker.getSilentRadius(),
                        startTick,
                        controller.getPlayLengthSeconds()
                );
            }
        }
    }

    /**
     * Resends the play message to one speaker with its current settings and the original start
     * tick, so a changed volume or radius applies mid-song. Nothing is sent when the controller is
     * idle or the speaker is gone.
     */
    public static void broadcastConfig(class_3218 level, SpeakerControllerBlockEntity controller, class_2338 speakerPos) {
        if (!controller.isPlaying()) {
            return;
        }
        class_2586 be = level.method_8321(speakerPos);
        if (!(be instanceof SpeakerBlockEntity speaker)) {
            return;
        }
        String hash = controller.getPlayingHash();
        String name = controller.getPlayingName();
        if (hash == null || name == null) {
            return;
        }
        CymenixNetworking.sendSpeakerPlay(
                level,
                speakerPos,
                hash,
                name,
                speaker.getVolumeScale(),
                speaker.getFullRadius(),
                speaker.getSilentRadius(),
                controller.getPlayStartTick(),
                controller.getPlayLengthSeconds()
        );
    }

    private static void pruneInvalidSpeakers(class_3218 level, SpeakerControllerBlockEntity controller) {
        for (class_2338 speakerPos : controller.getPairedSpeakers()) {
            if (!isValidSpeaker(level, controller, speakerPos)) {
                controller.removeSpeaker(speakerPos);
            }
        }
    }

    /**
     * A speaker is valid when its block entity still points back at this controller. A WIRELESS
     * speaker beyond WIRELESS_RANGE is also unlinked on both sides here with no refund, so this
     * check changes state. WIRED speakers get no range check.
     */
    private static boolean isValidSpeaker(class_3218 level, SpeakerControllerBlockEntity controller, class_2338 speakerPos) {
        class_2586 be = level.method_8321(speakerPos);
        if (!(be instanceof SpeakerBlockEntity speaker)) {
            return false;
        }
        class_2338 linked = speaker.getControllerPos();
        if (linked == null || !linked.equals(controller.method_11016())) {
            return false;
        }
        if (speaker.getLinkType() == SpeakerLinkType.WIRELESS
                && !speakerPos.method_19771(controller.method_11016(), SpeakerPairing.WIRELESS_RANGE)) {
            speaker.unlink();
            controller.removeSpeaker(speakerPos);
            return false;
        }
        return true;
    }
}
