/*
 * Hooks the jukebox block entity for hashed custom discs. On the server, the start hook sets the
 * start tick and playing flag itself, fires level event 1010 with the custom disc's registry id,
 * marks the entity changed and skips the vanilla body. The stop check is handed to
 * BlockDiscPlayback with the running and start ticks. After saved data loads, BlockDiscPlayback
 * may reset the playing flag through a callback. In each hook, discs that are not custom or have
 * no hash fall through to vanilla.
 */
package net.cymenix.mixin;

import net.cymenix.core.item.CustomDiscItem;
import net.cymenix.core.registry.ObjectRegistry;
import net.cymenix.integration.BlockDiscPlayback;
import net.minecraft.class_1799;
import net.minecraft.class_1813;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2619;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Handles jukebox playback of custom discs that carry a song hash: starts playback
 * on the server without the vanilla record path and stops it based on the disc's length.
 */
@Mixin(class_2619.class)
public abstract class JukeboxBlockEntityMixin extends class_2586 {
    /**
     * This is the start tick, copied from the running tick counter when playback begins.
     */
    @Shadow private long field_39483;
    /**
     * This is the running tick counter, read as the current time.
     */
    @Shadow private long field_39482;
    @Shadow private boolean field_39484;

    @Shadow public abstract class_1799 method_5438(int slot);

    /**
     * Mixin classes are never instantiated, so this constructor only satisfies the superclass.
     */
    private JukeboxBlockEntityMixin() {
        super(null, null, null);
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void cymenix$clearStalePlayingFlag(class_2487 tag, CallbackInfo ci) {
        // The runnable lets BlockDiscPlayback reset the private playing flag, which it cannot
        // reach directly.
        BlockDiscPlayback.clearStalePlayingOnLoad(method_10997(), method_5438(0), () -> {
            field_39484 = false;
        });
    }

    @Inject(method = "startPlaying", at = @At("HEAD"), cancellable = true)
    private void cymenix$startPlayingCustom(CallbackInfo ci) {
        class_1799 stack = method_5438(0);
        if (!(stack.method_7909() instanceof CustomDiscItem)) return;
        class_1937 level = method_10997();
        // Client levels fall through to vanilla; only a server level takes the custom path.
        if (!(level instanceof class_3218)) return;
        if (CustomDiscItem.readHash(stack) == null) return;

        class_2338 pos = method_11016();
        // Mirror vanilla start bookkeeping: record the start tick and mark as playing.
        this.field_39483 = this.field_39482;
        this.field_39484 = true;
        // Notify neighbours and fire the jukebox level event with the custom disc item id.
        level.method_8452(pos, method_11010().method_26204());
        // The custom disc item's raw registry id is sent as the event data.
        int itemId = class_7923.field_41178.method_10206(ObjectRegistry.CUSTOM_DISC.get());
        level.method_8444(null, 1010, pos, itemId);
        this.method_5431();
        // Cancelling skips the vanilla start body, so its own event and bookkeeping do not run as
        // well.
        ci.cancel();
    }

    @Inject(method = "shouldRecordStopPlaying", at = @At("HEAD"), cancellable = true)
    private void cymenix$shouldStopByNbtLength(class_1813 recordItem, CallbackInfoReturnable<Boolean> cir) {
        class_1799 stack = method_5438(0);
        if (!(stack.method_7909() instanceof CustomDiscItem)) return;
        if (CustomDiscItem.readHash(stack) == null) return;
        // Replaces vanilla's record-length answer with BlockDiscPlayback's, fed the running tick,
        // the start tick and the disc stack.
        cir.setReturnValue(BlockDiscPlayback.shouldStopPlaying(this.field_39482, this.field_39483, stack));
    }
}
