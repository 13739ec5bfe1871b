/*
 * Holds a single disc slot for the DJ deck and exposes it through the container interface, so
 * menus and the block share the same item list. The slot is saved and loaded with the standard
 * item-list helpers, and dropContents empties it into the world when the block goes away.
 */
package net.cymenix.core.block;

import net.cymenix.core.registry.EntityTypeRegistry;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class DjDeckBlockEntity extends class_2586 implements class_1263 {

    public static final int DISC_SLOT = 0;

    /**
     * One slot, filled with the empty stack rather than null so every read returns a real stack.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(1, class_1799.field_8037);

    public DjDeckBlockEntity(class_2338 pos, class_2680 state) {
        super(EntityTypeRegistry.DJ_DECK_BLOCK_ENTITY.get(), pos, state);
    }

    public class_1799 getDisc() {
        return items.get(DISC_SLOT);
    }

    public void setDisc(class_1799 stack) {
        // Passing null empties the slot; the change is marked dirty so it gets saved.
        items.set(DISC_SLOT, stack == null ? class_1799.field_8037 : stack);
        method_5431();
    }

    public void dropContents() {
        class_1937 level = this.field_11863;
        if (level == null) {
            return;
        }
        class_1799 stack = items.get(DISC_SLOT);
        if (!stack.method_7960()) {
            // Spawns the stack at the block's centre, offset by 0.5 on each axis; clearing the
            // slot afterwards makes a repeat call drop nothing.
            class_1264.method_5449(level, field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5, stack);
            items.set(DISC_SLOT, class_1799.field_8037);
            method_5431();
        }
    }

    // Container

    @Override
    public int method_5439() {
        return items.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : items) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 result = class_1262.method_5430(items, slot, amount);
        // Only a removal that actually took something marks the entity dirty.
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Takes the whole stack out without marking the entity dirty.
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        // Caps the count at the one-item limit; putting a stack of 3 here leaves 1 in the slot,
        // and the stack object passed in is itself shortened.
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
        method_5431();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return true;
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    @Override
    public void method_5448() {
        items.clear();
        method_5431();
    }

    @Override
    public int method_5444() {
        return 1;
    }

    // Persistence

    @Override
    public void method_11014(class_2487 tag) {
        super.method_11014(tag);
        // Clearing first means saved data with no stored slot loads as empty instead of keeping
        // the previous disc.
        items.clear();
        class_1262.method_5429(tag, items);
    }

    @Override
    protected void method_11007(class_2487 tag) {
        super.method_11007(tag);
        class_1262.method_5426(tag, items);
    }

    public class_2561 getDisplayName() {
        return class_2561.method_43471("block.cymenix.dj_deck");
    }
}
