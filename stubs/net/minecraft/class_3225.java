// Stand-in for Minecraft's ServerPlayerInteractionManager (yarn net.minecraft.server.network.ServerPlayerInteractionManager).
package net.minecraft;

public class class_3225 {
    protected final class_3222 field_14008;
    protected class_3218 field_14007;

    public class_3225(class_3222 player) { field_14008 = player; field_14007 = player.method_51469(); }

    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        class_1269 result;
        // A sneaking player holding something skips the block's own use, as in the game.
        if (!player.method_21823() || player.method_5998(class_1268.field_5808).method_7960() && player.method_5998(class_1268.field_5810).method_7960()) {
            result = state.method_26204().method_9534(state, world, pos, player, hand, hit);
            if (result.method_23665()) return result;
        }
        if (stack.method_7960()) return class_1269.field_5811;
        class_1838 context = new class_1838(player, hand, hit);
        if (!player.method_31549().field_7477) return stack.method_7909().method_7884(context);
        int count = stack.method_7947();
        result = stack.method_7909().method_7884(context);
        stack.method_7939(count);
        return result;
    }

    /**
     * This always returns true and makes no tool, harvest or permission checks, unlike Minecraft.
     */
    public boolean method_14266(class_2338 pos) {
        class_2680 state = field_14007.method_8320(pos);
        state.method_26204().method_9576(field_14007, pos, state, field_14008);
        // Only a removal that took the block drops its loot (its own break may have removed it), and not in creative.
        if (field_14007.method_8650(pos, false) && !field_14008.method_31549().field_7477) class_2248.method_9497(state, field_14007, pos);
        return true;
    }
}
