/*
 * Creates and removes links between speakers and controllers on the server. linkWireless and
 * linkWired check range, plus a cable path from SpeakerCableNetwork for wired links, before the
 * shared link method records the link on both block entities. unlink, onSpeakerRemoved and
 * onControllerRemoved take links apart again: they stop playback where needed, clear and remove
 * the cable path, and refund the link item. Feedback goes to the player as translatable messages
 * sent with method_7353.
 */
package net.cymenix.core.speaker;

import java.util.List;

import net.cymenix.core.advancement.CymenixAdvancements;
import net.cymenix.core.block.SpeakerBlock;
import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlock;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.minecraft.class_124;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public final class SpeakerPairing {
    /**
     * Ranges are in blocks, compared by straight-line distance.
     */
    public static final int WIRELESS_RANGE = 32;
    /**
     * The wired range is also a straight-line check, separate from the 64-block expansion cap
     * inside the cable search.
     */
    public static final int WIRED_RANGE = 64;
    public static final int PAIRING_DURATION_TICKS = 600;

    private SpeakerPairing() {
    }

    public static boolean linkWireless(class_3218 level, class_2338 speakerPos, class_2338 controllerPos, class_3222 player) {
        // Straight-line distance, so a speaker 30 east and 12 up (about 32.3) is too far wirelessly.
        if (!speakerPos.method_19771(controllerPos, WIRELESS_RANGE)) {
            player.method_7353(class_2561.method_43471("message.cymenix.speaker.too_far_wireless")
                    .method_27692(class_124.field_1061), true);
            return false;
        }
        return link(level, speakerPos, controllerPos, SpeakerLinkType.WIRELESS, player);
    }

    /**
     * Range is checked before pathfinding, so a speaker that is too far never triggers the search.
     * Cables are marked only after link succeeds, so a full controller or an already-linked
     * speaker leaves them untouched. player is null for automatic linking from updateAutoLinks,
     * and then no message is sent.
     */
    public static boolean linkWired(class_3218 level, class_2338 speakerPos, class_2338 controllerPos,
                                    @Nullable class_3222 player) {
        if (!speakerPos.method_19771(controllerPos, WIRED_RANGE)) {
            if (player != null) {
                player.method_7353(class_2561.method_43471("message.cymenix.speaker.too_far_wired")
                        .method_27692(class_124.field_1061), true);
            }
            return false;
        }
        List<class_2338> path = SpeakerCableNetwork.findPath(level, controllerPos, speakerPos);
        if (path == null || path.isEmpty()) {
            if (player != null) {
                player.method_7353(class_2561.method_43471("message.cymenix.speaker.no_cable_path")
                        .method_27692(class_124.field_1061), true);
            }
            return false;
        }
        if (!link(level, speakerPos, controllerPos, SpeakerLinkType.WIRED, player, path)) {
            return false;
        }
        SpeakerCableNetwork.assignPath(level, path, controllerPos, speakerPos);
        return true;
    }

    /**
     * Entry point for cable removal. It behaves exactly like unlink, including removing the
     * remaining cables and refunding.
     */
    public static void unlinkWiredPath(class_3218 level, class_2338 speakerPos, class_2338 controllerPos) {
        unlink(level, speakerPos, controllerPos);
    }

    private static boolean link(class_3218 level, class_2338 speakerPos, class_2338 controllerPos,
                                SpeakerLinkType type, class_3222 player) {
        return link(level, speakerPos, controllerPos, type, player, List.of());
    }

    /**
     * Both block entities must exist with the expected types, or the link fails with no message. A
     * speaker already tied to this same controller fails without a message, while one tied
     * elsewhere gets already_linked. addSpeaker runs before the speaker is changed, so when the
     * controller refuses it the speaker keeps no link. Only WIRED links store the cable path on
     * the speaker.
     */
    private static boolean link(class_3218 level, class_2338 speakerPos, class_2338 controllerPos,
                                SpeakerLinkType type, @Nullable class_3222 player, List<class_2338> cablePath) {
        class_2586 speakerBe = level.method_8321(speakerPos);
        class_2586 controllerBe = level.method_8321(controllerPos);
        if (!(speakerBe instanceof SpeakerBlockEntity speaker)
                || !(controllerBe instanceof SpeakerControllerBlockEntity controller)) {
            return false;
        }
        if (speaker.getControllerPos() != null) {
            if (speaker.getControllerPos().equals(controllerPos)) {
                return false;
            }
            if (player != null) {
                player.method_7353(class_2561.method_43471("message.cymenix.speaker.already_linked")
                        .method_27692(class_124.field_1061), true);
            }
            return false;
        }
        if (!controller.addSpeaker(speakerPos)) {
            if (player != null) {
                player.method_7353(class_2561.method_43471("message.cymenix.speaker.controller_full")
                        .method_27692(class_124.field_1061), true);
            }
            return false;
        }
        if (type == SpeakerLinkType.WIRED) {
            speaker.linkTo(controllerPos, type, cablePath);
        } else {
            speaker.linkTo(controllerPos, type);
        }
        speaker.clearPairing();
        if (player != null) {
            class_2561 msg = (type == SpeakerLinkType.WIRED
                    ? class_2561.method_43471("message.cymenix.speaker.linked_wired")
                    : class_2561.method_43471("message.cymenix.speaker.linked_wireless"))
                    .method_27692(class_124.field_1060);
            player.method_7353(msg, true);
            // The advancement hook runs only when a player is known, so automatic wired links
            // award nothing.
            CymenixAdvancements.onSpeakerLinked(player, type);
        }
        return true;
    }

    /**
     * Works even if one side is gone. A missing speaker leaves linkType at NONE, so no cables are
     * touched and nothing is refunded, yet the controller still drops the position.
     */
    public static void unlink(class_3218 level, class_2338 speakerPos, class_2338 controllerPos) {
        class_2586 speakerBe = level.method_8321(speakerPos);
        class_2586 controllerBe = level.method_8321(controllerPos);
        SpeakerLinkType linkType = SpeakerLinkType.NONE;
        List<class_2338> cablePath = List.of();
        if (speakerBe instanceof SpeakerBlockEntity speaker) {
            linkType = speaker.getLinkType();
            // The path is copied before speaker.unlink(), so the list used below does not depend
            // on what unlink does to the speaker's own state.
            cablePath = List.copyOf(speaker.getCablePath());
            speaker.unlink();
        }
        if (controllerBe instanceof SpeakerControllerBlockEntity controller) {
            controller.removeSpeaker(speakerPos);
        }
        if (linkType == SpeakerLinkType.WIRED && !cablePath.isEmpty()) {
            // Links are cleared before the blocks are removed, so if cable removal reaches
            // onCableRemoved, it finds these cables unlinked and returns at its first check.
            SpeakerCableNetwork.clearPath(level, cablePath);
            SpeakerCableNetwork.removeCables(level, cablePath);
        }
        SpeakerConnectionItems.refundAt(level, speakerPos, linkType);
    }

    /**
     * Reads the speaker's block entity, so it must run while that entity still exists. Cables are
     * cleared and removed only when a controller was recorded, but the refund uses the stored link
     * type either way.
     */
    public static void onSpeakerRemoved(class_3218 level, class_2338 speakerPos) {
        class_2586 be = level.method_8321(speakerPos);
        if (!(be instanceof SpeakerBlockEntity speaker)) {
            return;
        }
        class_2338 controllerPos = speaker.getControllerPos();
        SpeakerLinkType linkType = speaker.getLinkType();
        List<class_2338> cablePath = List.copyOf(speaker.getCablePath());
        if (controllerPos != null) {
            class_2586 controllerBe = level.method_8321(controllerPos);
            if (controllerBe instanceof SpeakerControllerBlockEntity controller) {
                // Stopped first, so the stop still reaches this speaker's clients.
                if (controller.isPlaying()) {
                    SpeakerPlayback.stop(level, controller);
                }
                controller.removeSpeaker(speakerPos);
            }
            if (linkType == SpeakerLinkType.WIRED && !cablePath.isEmpty()) {
                SpeakerCableNetwork.clearPath(level, cablePath);
                SpeakerCableNetwork.removeCables(level, cablePath);
            }
        }
        SpeakerConnectionItems.refundAt(level, speakerPos, linkType);
    }

    public static void onControllerRemoved(class_3218 level, class_2338 controllerPos) {
        class_2586 be = level.method_8321(controllerPos);
        if (!(be instanceof SpeakerControllerBlockEntity controller)) {
            return;
        }
        // Stopped first, while the speakers to tell are still paired.
        if (controller.isPlaying()) {
            SpeakerPlayback.stop(level, controller);
        }
        // Iterates over a copy because unlink removes each speaker from this same controller's
        // list.
        for (class_2338 speakerPos : List.copyOf(controller.getPairedSpeakers())) {
            unlink(level, speakerPos, controllerPos);
        }
    }

    /**
     * Uses instanceof, so subclasses of SpeakerBlock also count as speakers.
     */
    public static boolean isSpeakerBlock(class_2680 state) {
        return state.method_26204() instanceof SpeakerBlock;
    }

    public static boolean isControllerBlock(class_2680 state) {
        return state.method_26204() instanceof SpeakerControllerBlock;
    }
}
