package net.cymenix.core.block;

import net.cymenix.core.speaker.SpeakerPairing;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Speaker block with a SpeakerBlockEntity. Placing it refreshes nearby cable, and removing it
 * releases its pairing, both on the server only.
 */
public class SpeakerBlock extends class_2237 {

    public SpeakerBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SpeakerBlockEntity(pos, state);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean isMoving) {
        super.method_9615(state, level, pos, oldState, isMoving);
        // Cable already beside the new speaker joins it and may link it to a controller.
        if (!level.field_9236) {
            SpeakerCableBlock.refreshAdjacentCables(level, pos);
        }
    }

    @Override
    public void method_9536(class_2680 oldState, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Runs before super removes the block entity, so the link can still be read and released.
        if (!oldState.method_27852(newState.method_26204()) && level instanceof class_3218 serverLevel) {
            SpeakerPairing.onSpeakerRemoved(serverLevel, pos);
        }
        super.method_9536(oldState, level, pos, newState, isMoving);
    }
}
