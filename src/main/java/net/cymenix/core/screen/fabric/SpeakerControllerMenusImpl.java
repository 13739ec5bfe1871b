/*
 * Opens the speaker controller menu by passing method_17355 a SpeakerControllerMenuProvider built
 * around the given block entity, with no advancement hook.
 */
package net.cymenix.core.screen.fabric;

import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.fabric.client.SpeakerControllerMenuProvider;
import net.minecraft.class_3222;

public class SpeakerControllerMenusImpl {
    public static void open(class_3222 player, SpeakerControllerBlockEntity blockEntity) {
        player.method_17355(new SpeakerControllerMenuProvider(blockEntity));
    }
}
