// Stand-in for Minecraft's Block (yarn net.minecraft.block.Block): state manager, default state, placement, shapes, loot drops.
package net.minecraft;

public class class_2248 extends class_4970 {
    public static final int field_31036 = 3;
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 field_10646;
    private String field_10642;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.method_11668(class_2680::new);
        method_9590(field_10647.method_11664());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }

    public final class_2680 method_9564() { return field_10646; }

    protected final void method_9590(class_2680 state) { field_10646 = state; }

    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }

    // The game spawns break particles and emits a game event here; neither exists in this stand-in.
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {}

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {}

    public String method_9539() {
        if (field_10642 == null) {
            class_2960 id = class_7923.field_41175.method_10221(this);
            field_10642 = "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return field_10642;
    }

    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {
        // The loot table gets no origin, tool or block entity, and no experience drop follows as
        // in Minecraft.
        if (world instanceof class_3218 server) server.field_13959.method_3857().getLootTable(state.method_26204().method_26162())
                .method_320(new class_47(world.random), stack -> method_9577(world, pos, stack));
    }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Unlike Minecraft's dropStack, there is no game-rule or empty-stack check, no height
        // offset and no pickup delay.
        world.method_8649(new class_1542(world, pos.method_10263() + 0.5 + world.random.nextDouble(-0.25, 0.25),
                pos.method_10264() + 0.5 + world.random.nextDouble(-0.25, 0.25), pos.method_10260() + 0.5 + world.random.nextDouble(-0.25, 0.25), stack));
    }

    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }
}
