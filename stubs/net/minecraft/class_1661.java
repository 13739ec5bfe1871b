// Stand-in for Minecraft's PlayerInventory (yarn net.minecraft.entity.player.PlayerInventory): 36 main slots, armor, off hand, selected slot.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> field_7543 = List.of(field_7547, field_7548, field_7544);
    public int field_7545;
    public final class_1657 field_7546;
    private int field_7542;

    public class_1661(class_1657 player) { field_7546 = player; }

    public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }

    // Main slots 0-35, armor 36-39, off hand 40, as in the game.
    private class_2371<class_1799> list(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }

    private static int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }

    public int method_5439() { return 41; }

    public boolean method_5442() {
        for (class_2371<class_1799> list : field_7543) for (class_1799 stack : list) if (!stack.method_7960()) return false;
        return true;
    }

    public class_1799 method_5438(int slot) { return list(slot).get(index(slot)); }

    public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(list(slot), index(slot), amount); }

    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        list(slot).set(index(slot), class_1799.field_8037);
        return stack;
    }

    public void method_5447(int slot, class_1799 stack) { list(slot).set(index(slot), stack); }

    public void method_5431() { field_7542++; }

    public boolean method_5443(class_1657 player) {
        // No removed-player check here; the game refuses use once the owning player is removed.
        return player.method_5649(field_7546.method_23317(), field_7546.method_23318(), field_7546.method_23321()) <= 64.0;
    }

    public void method_5448() { for (class_2371<class_1799> list : field_7543) list.clear(); }

    // Fills stacks of the same item first, then the first empty main slot, like the game's insertStack.
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        // Only main slots are scanned, in index order; the game tries the selected slot and off
        // hand first, and puts damaged items straight into an empty slot.
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 held = field_7547.get(i);
            int room = Math.min(held.method_7914(), method_5444()) - held.method_7947();
            if (!held.method_7960() && room > 0 && class_1799.method_31577(held, stack)) held.method_7939(held.method_7947() + stack.method_7971(room).method_7947());
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) field_7547.set(i, stack.method_7971(stack.method_7947()));
        }
        return stack.method_7947() < before;
    }

    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960()) field_7546.method_37908().method_8649(new class_1542(field_7546.method_37908(), field_7546.method_23317(), field_7546.method_23320() - 0.3, field_7546.method_23321(), stack.method_7971(stack.method_7947())));
    }
}
