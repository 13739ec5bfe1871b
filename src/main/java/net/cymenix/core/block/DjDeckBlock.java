/*
 * Defines the DJ deck block: a horizontally facing block whose state carries FACING and which
 * creates a DjDeckBlockEntity for its position. Using it on the server opens the deck menu for
 * that entity. Breaking the block or replacing it with another block empties the entity's disc
 * slot into the world.
 */
package net.cymenix.core.block;

import net.cymenix.core.screen.DjDeckMenus;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class DjDeckBlock extends class_2237 {

    public static final class_2753 FACING = class_2741.field_12481;

    public DjDeckBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default state faces north until placement sets a facing.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces the block opposite to the placing player's horizontal facing, so its front points
        // back at the player.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Renders as a model; without this override the entity-block base class renders nothing.
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new DjDeckBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The client only reports success; the menu is opened on the server, and only for a server
        // player on a deck entity.
        if (level.field_9236) {
            return class_1269.field_5812;
        }
        class_2586 be = level.method_8321(pos);
        if (be instanceof DjDeckBlockEntity deck && player instanceof class_3222 serverPlayer) {
            DjDeckMenus.open(serverPlayer, deck);
        }
        return class_1269.field_21466;
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        if (!level.field_9236) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof DjDeckBlockEntity deck) {
                deck.dropContents();
            }
        }
        super.method_9576(level, pos, state, player);
    }

    @Override
    public void method_9536(class_2680 oldState, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // A facing change keeps the same block and is skipped; only a switch to a different block
        // drops the disc. When a player breaks the deck, method_9576 has already emptied the slot,
        // so this call finds it empty and drops nothing.
        if (!oldState.method_27852(newState.method_26204()) && !level.field_9236) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof DjDeckBlockEntity deck) {
                deck.dropContents();
            }
        }
        super.method_9536(oldState, level, pos, newState, isMoving);
    }
}
