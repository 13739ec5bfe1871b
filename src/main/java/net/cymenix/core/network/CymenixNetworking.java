/*
 * Defines seven packet channels with both their senders and receivers. The controller screen sends
 * play, stop, adjust and unpair to the server, where onController checks that a controller stands
 * at the given position and that any named speaker is paired to it before running the work and
 * replying with fresh speaker rows. The server sends speaker play and stop to every player in the
 * level, and the client queues them into ClientSpeakerAudio; speaker rows go only to the acting
 * player and update their controller menu if it is still open on that controller. Each packet
 * begins with a block position, and every reader must read fields in its writer's order.
 */
package net.cymenix.core.network;

import dev.architectury.networking.NetworkManager;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.client.audio.ClientSpeakerAudio;
import net.cymenix.core.client.screen.SpeakerControllerScreen;
import net.cymenix.core.screen.SpeakerControllerMenu;
import net.cymenix.core.screen.SpeakerControllerMenuData;
import net.cymenix.core.speaker.SpeakerPairing;
import net.cymenix.core.speaker.SpeakerPlayback;
import net.cymenix.core.util.CymenixIdentifier;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Packets between the controller screen, the server and the clients' speakers.
 */
public final class CymenixNetworking {
    /**
     * The first four ids carry client-to-server packets, the last three server-to-client ones.
     */
    private static final class_2960 CONTROLLER_PLAY = new CymenixIdentifier("speaker_controller_play");
    private static final class_2960 CONTROLLER_STOP = new CymenixIdentifier("speaker_controller_stop");
    private static final class_2960 SPEAKER_ADJUST = new CymenixIdentifier("speaker_adjust");
    private static final class_2960 SPEAKER_UNPAIR = new CymenixIdentifier("speaker_unpair");
    private static final class_2960 SPEAKER_PLAY = new CymenixIdentifier("speaker_play");
    private static final class_2960 SPEAKER_STOP = new CymenixIdentifier("speaker_stop");
    private static final class_2960 SPEAKER_ROWS = new CymenixIdentifier("speaker_rows");

    private CymenixNetworking() {
    }

    /**
     * The work onController runs once its checks pass, given the player's current level and the
     * controller found there.
     */
    private interface ControllerAction {
        void run(class_3218 level, SpeakerControllerBlockEntity controller, class_3222 player);
    }

    /**
     * Each receiver reads this position first.
     */
    private static class_2540 newBuf(class_2338 pos) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10807(pos);
        return buf;
    }

    public static void sendSpeakerControllerPlay(class_2338 controllerPos) {
        NetworkManager.sendToServer(CONTROLLER_PLAY, newBuf(controllerPos));
    }

    public static void sendSpeakerControllerStop(class_2338 controllerPos) {
        NetworkManager.sendToServer(CONTROLLER_STOP, newBuf(controllerPos));
    }

    /**
     * Steps are signed counts: the server turns each volume step into 0.1 of volume scale and each
     * range step into 1 block of silent radius.
     */
    public static void sendSpeakerAdjust(class_2338 controllerPos, class_2338 speakerPos, int volumeStep, int rangeStep) {
        class_2540 buf = newBuf(controllerPos);
        buf.method_10807(speakerPos);
        buf.writeInt(volumeStep);
        buf.writeInt(rangeStep);
        NetworkManager.sendToServer(SPEAKER_ADJUST, buf);
    }

    public static void sendSpeakerUnpair(class_2338 controllerPos, class_2338 speakerPos) {
        class_2540 buf = newBuf(controllerPos);
        buf.method_10807(speakerPos);
        NetworkManager.sendToServer(SPEAKER_UNPAIR, buf);
    }

    /**
     * Radii and length go as VarInts and startTick as a long; the client reader takes position,
     * hash, name, volume, full radius, silent radius, start tick and length in exactly this order.
     */
    public static void sendSpeakerPlay(class_3218 level, class_2338 speakerPos, String hash, String name, float volume,
                                       int fullRadius, int silentRadius, long startTick, int lengthSeconds) {
        class_2540 buf = newBuf(speakerPos);
        buf.method_10814(hash);
        buf.method_10814(name);
        buf.writeFloat(volume);
        buf.method_10804(fullRadius);
        buf.method_10804(silentRadius);
        buf.writeLong(startTick);
        buf.method_10804(lengthSeconds);
        // Goes to every player level.method_18456 returns, whatever their distance.
        NetworkManager.sendToPlayers(level.method_18456(), SPEAKER_PLAY, buf);
    }

    public static void sendSpeakerStop(class_3218 level, class_2338 speakerPos) {
        NetworkManager.sendToPlayers(level.method_18456(), SPEAKER_STOP, newBuf(speakerPos));
    }

    public static void registerServerReceivers() {
        // SpeakerPlayback::play fits ControllerAction as it stands; stop below drops the player
        // argument.
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, CONTROLLER_PLAY, (buf, ctx) ->
                onController(ctx, buf.method_10811(), null, SpeakerPlayback::play));
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, CONTROLLER_STOP, (buf, ctx) ->
                onController(ctx, buf.method_10811(), null, (level, controller, player) -> SpeakerPlayback.stop(level, controller)));
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, SPEAKER_ADJUST, (buf, ctx) -> {
            // All fields are read before queuing; the queued task never touches the buffer.
            class_2338 controllerPos = buf.method_10811();
            class_2338 speakerPos = buf.method_10811();
            int volumeStep = buf.readInt();
            int rangeStep = buf.readInt();
            onController(ctx, controllerPos, speakerPos, (level, controller, player) -> {
                // If the block entity is no longer a speaker nothing changes, though the rows are
                // still sent back.
                if (level.method_8321(speakerPos) instanceof SpeakerBlockEntity speaker) {
                    // A scale of 1.0 with volumeStep -2 is passed as 0.8; silent radius 16 with
                    // rangeStep 3 is passed as 19.
                    speaker.setVolumeScale(speaker.getVolumeScale() + 0.1F * volumeStep);
                    speaker.setSilentRadius(speaker.getSilentRadius() + rangeStep);
                    SpeakerPlayback.broadcastConfig(level, controller, speakerPos);
                }
            });
        });
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, SPEAKER_UNPAIR, (buf, ctx) -> {
            class_2338 controllerPos = buf.method_10811();
            class_2338 speakerPos = buf.method_10811();
            onController(ctx, controllerPos, speakerPos, (level, controller, player) -> {
                // Unlinking happens whether or not the controller plays, so an idle controller
                // just loses the speaker.
                SpeakerPairing.unlink(level, speakerPos, controllerPos);
                if (controller.isPlaying()) {
                    // The stop closes the client group holding every speaker; the rest rejoin where the song is.
                    sendSpeakerStop(level, speakerPos);
                    // The stop must reach clients before these plays: onStop closes the old group,
                    // so the plays land in PENDING and form a fresh group on the next client tick
                    // instead of only updating the old one.
                    SpeakerPlayback.broadcastPlay(level, controller);
                }
            });
        });
    }

    /**
     * Runs the action on the server thread when a controller stands at pos (and, with a speaker
     * given, that speaker is paired to it); after a speaker action the player gets the new rows.
     */
    private static void onController(NetworkManager.PacketContext ctx, class_2338 pos, class_2338 speakerPos,
                                     ControllerAction action) {
        ctx.queue(() -> {
            class_3222 player = (class_3222) ctx.getPlayer();
            class_3218 level = player.method_51469();
            // Positions come from the client, so both are checked against the player's own level;
            // a missing controller or a speaker absent from getPairedSpeakers drops the packet
            // with no reply.
            if (!(level.method_8321(pos) instanceof SpeakerControllerBlockEntity controller)
                    || speakerPos != null && !controller.getPairedSpeakers().contains(speakerPos)) {
                return;
            }
            action.run(level, controller, player);
            // Play and stop pass a null speakerPos and get no rows back.
            if (speakerPos != null) {
                class_2540 buf = newBuf(pos);
                // Built after the action, so the rows already show its changes, such as an
                // unpaired speaker being gone.
                SpeakerControllerMenuData.writeSpeakerRows(buf, SpeakerControllerMenuData.rowsForController(controller));
                NetworkManager.sendToPlayer(player, SPEAKER_ROWS, buf);
            }
        });
    }

    public static void registerClientReceivers() {
        // Reads in the same order sendSpeakerPlay writes.
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, SPEAKER_PLAY, (buf, ctx) -> {
            class_2338 pos = buf.method_10811();
            String hash = buf.method_19772();
            String name = buf.method_19772();
            float volume = buf.readFloat();
            int fullRadius = buf.method_10816();
            int silentRadius = buf.method_10816();
            long startTick = buf.readLong();
            int lengthSeconds = buf.method_10816();
            // Only the ClientSpeakerAudio call is queued, so its static collections are touched on
            // the game thread.
            ctx.queue(() -> ClientSpeakerAudio.onPlay(pos, hash, name, volume, fullRadius, silentRadius, startTick, lengthSeconds));
        });
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, SPEAKER_STOP, (buf, ctx) -> {
            class_2338 pos = buf.method_10811();
            ctx.queue(() -> ClientSpeakerAudio.onStop(pos));
        });
        NetworkManager.registerReceiver(NetworkManager.Side.S2C, SPEAKER_ROWS, (buf, ctx) -> {
            class_2338 pos = buf.method_10811();
            List<SpeakerControllerMenuData.SpeakerRow> rows = SpeakerControllerMenuData.readSpeakerRows(buf);
            ctx.queue(() -> {
                // Rows apply only while the player's open menu is a controller menu for the same
                // position; a reply that arrives after the menu closed or moved to another
                // controller is ignored.
                if (ctx.getPlayer().field_7512 instanceof SpeakerControllerMenu menu && menu.getControllerPos().equals(pos)) {
                    menu.setSpeakerRows(rows);
                    // The screen is told through onSpeakerRowsUpdated only when the current screen
                    // is a controller screen.
                    if (class_310.method_1551().field_1755 instanceof SpeakerControllerScreen screen) {
                        screen.onSpeakerRowsUpdated();
                    }
                }
            });
        });
    }
}
