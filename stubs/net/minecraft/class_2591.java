// Stand-in for Minecraft's BlockEntityType (yarn net.minecraft.block.entity.BlockEntityType) with Builder and factory.
package net.minecraft;

import com.google.common.collect.ImmutableSet;
import java.util.Set;

public class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;

    // The last parameter stands for the game's data-fixer type, which is always null for mods.
    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, Object type) { this.factory = factory; }

    public T method_11032(class_2338 pos, class_2680 state) { return factory.create(pos, state); }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> field_11915;
        private final Set<class_2248> field_19316;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) { field_11915 = factory; field_19316 = blocks; }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) { return new class_2592<>(factory, ImmutableSet.copyOf(blocks)); }

        /**
         * The constructor drops the block set passed on here, so this type keeps no record of its
         * blocks, unlike the game's.
         */
        public class_2591<T> method_11034(Object type) { return new class_2591<>(field_11915, field_19316, type); }
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
