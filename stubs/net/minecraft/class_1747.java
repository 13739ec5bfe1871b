// Stand-in for Minecraft's BlockItem (yarn net.minecraft.item.BlockItem): places its block on use.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) { super(settings); this.block = block; }

    public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) return class_1269.field_5814;
        class_2680 state = method_7707(context);
        if (state == null || !method_7708(context, state)) return class_1269.field_5814;
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        class_2680 placed = world.method_8320(pos);
        // Unlike Minecraft's BlockItem, this plays no placement sound, emits no game event and
        // copies no block-entity data from the stack.
        if (placed.method_27852(state.method_26204())) placed.method_26204().method_9567(world, pos, placed, player, stack);
        if (player == null || !player.method_31549().field_7477) stack.method_7934(1);
        return world.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
    }

    protected class_2680 method_7707(class_1750 context) { return block.method_9605(context); }

    protected boolean method_7708(class_1750 context, class_2680 state) { return context.method_8045().method_8652(context.method_8037(), state, 11); }

    public class_2248 method_7711() { return block; }

    public String method_7876() { return block.method_9539(); }
}
