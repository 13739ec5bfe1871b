/*
 * Handles the items spent and returned for speaker links. consumeFromHand takes one item from the
 * stack used, and refundAt gives back a wire item for a WIRED link or a link item for any other
 * type.
 */
package net.cymenix.core.speaker;

import net.cymenix.core.registry.ObjectRegistry;
import net.minecraft.class_1264;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class SpeakerConnectionItems {
    private SpeakerConnectionItems() {
    }

    /**
     * Leaves the stack untouched when the player's abilities flag field_7477 is set or the stack
     * is empty; otherwise it shrinks the stack by one.
     */
    public static void consumeFromHand(class_3222 player, class_1799 stack) {
        if (player.method_31549().field_7477 || stack.method_7960()) {
            return;
        }
        stack.method_7934(1);
    }

    /**
     * NONE returns nothing. Any other type passes exactly one item to class_1264.method_5449 at
     * the block's center, with 0.5 added to each coordinate.
     */
    public static void refundAt(class_3218 level, class_2338 pos, SpeakerLinkType type) {
        if (type == SpeakerLinkType.NONE) {
            return;
        }
        class_1799 refund = new class_1799(itemFor(type));
        class_1264.method_5449(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, refund);
    }

    private static class_1792 itemFor(SpeakerLinkType type) {
        return type == SpeakerLinkType.WIRED ? ObjectRegistry.SPEAKER_WIRE.get() : ObjectRegistry.SPEAKER_LINK.get();
    }
}
