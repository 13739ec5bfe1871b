// Stand-in for Minecraft's AbstractBlock (yarn net.minecraft.block.AbstractBlock) with its Settings and AbstractBlockState.
package net.minecraft;

import com.google.common.collect.ImmutableMap;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    public class_4970(class_2251 settings) { field_23155 = settings; }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !state.method_27852(newState.method_26204())) world.method_8544(pos);
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {}

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }

    public class_2960 method_26162() {
        class_2960 id = class_7923.field_41175.method_10221((class_2248) this);
        return new class_2960(id.method_12836(), "blocks/" + id.method_12832());
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    public static class class_2251 {
        float hardness, resistance;
        boolean collidable = true, opaque = true, replaceable, air;

        public static class_2251 method_9637() { return new class_2251(); }
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = Math.max(0, resistance); return this; }
        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
        public class_2251 method_51371() { replaceable = true; return this; }
        public class_2251 method_26250() { air = true; return this; }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, ImmutableMap<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        public class_2248 method_26204() { return field_24739; }
        public boolean method_27852(class_2248 block) { return field_24739 == block; }
        /**
         * Air counts as replaceable here even without method_51371; Minecraft's block state reads
         * only the replaceable setting.
         */
        public boolean method_45474() { return field_24739.field_23155.replaceable || field_24739.field_23155.air; }
        public boolean method_26215() { return field_24739.field_23155.air; }
        public boolean method_31709() { return field_24739 instanceof class_2343; }
    }
}
