/*
 * Block for the speaker controller: it makes a SpeakerControllerBlockEntity, gives that entity a
 * ticker only where level.field_9236 is false, and opens the controller menu when a server player
 * uses it. Placing it refreshes the cables beside it so speakers already wired there link up.
 * Removal is handled in both method_9576 and method_9536, and both go through onRemoved, which
 * releases pairings and playback through SpeakerPairing before dropping the block entity's
 * contents.
 */
package net.cymenix.core.block;

import net.cymenix.core.registry.EntityTypeRegistry;
import net.cymenix.core.screen.SpeakerControllerMenus;
import net.cymenix.core.speaker.SpeakerPairing;
import net.cymenix.core.speaker.SpeakerPlayback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class SpeakerControllerBlock extends class_2237 {

    public SpeakerControllerBlock(class_4970.class_2251 properties) {
        super(properties);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SpeakerControllerBlockEntity(pos, state);
    }

    /**
     * Where level.field_9236 is set no ticker is made; elsewhere method_31618 supplies
     * SpeakerPlayback.tickController only when type is the registered controller type.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Playback timing and speaker pruning run on the server only.
        return level.field_9236 ? null : method_31618(type, EntityTypeRegistry.SPEAKER_CONTROLLER_BLOCK_ENTITY.get(),
                (w, p, s, be) -> SpeakerPlayback.tickController((class_3218) w, be));
    }

    @Override
    public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState, boolean isMoving) {
        super.method_9615(state, level, pos, oldState, isMoving);
        // Speakers already cabled to this spot link to the new controller.
        if (!level.field_9236) {
            SpeakerCableBlock.refreshAdjacentCables(level, pos);
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // With level.field_9236 set the use returns field_5812 at once, so the menu is only ever
        // opened on the other side.
        if (level.field_9236) {
            return class_1269.field_5812;
        }
        // The menu opens only when the block entity at pos is a controller and the player is a
        // class_3222; otherwise the use still returns field_21466 without doing anything.
        if (level.method_8321(pos) instanceof SpeakerControllerBlockEntity controller && player instanceof class_3222 serverPlayer) {
            SpeakerControllerMenus.open(serverPlayer, controller);
        }
        return class_1269.field_21466;
    }

    /**
     * onRemoved runs before super here, while the block entity at pos can still be found for
     * dropContents.
     */
    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (level instanceof class_3218 serverLevel) {
            onRemoved(serverLevel, pos);
        }
        super.method_9576(level, pos, state, player);
    }

    @Override
    public void method_9536(class_2680 oldState, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Skipped when oldState.method_27852 holds for the new state's block, so only a change to
        // a different block unlinks speakers and drops the disc.
        if (!oldState.method_27852(newState.method_26204()) && level instanceof class_3218 serverLevel) {
            onRemoved(serverLevel, pos);
        }
        super.method_9536(oldState, level, pos, newState, isMoving);
    }

    private static void onRemoved(class_3218 level, class_2338 pos) {
        // Unlinks (with refunds) and stops playback, then drops the disc; a second call finds
        // nothing left to do.
        SpeakerPairing.onControllerRemoved(level, pos);
        if (level.method_8321(pos) instanceof SpeakerControllerBlockEntity controller) {
            controller.dropContents();
        }
    }
}
