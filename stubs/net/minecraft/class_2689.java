// Stand-in for Minecraft's StateManager (yarn net.minecraft.state.StateManager) and its Builder.
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S extends class_2688<O, S>> {
    private final ImmutableSortedMap<String, class_2769<?>> field_12316;
    private final S defaultState;

    class_2689(O owner, BiFunction<O, ImmutableMap<class_2769<?>, Comparable<?>>, S> factory, Map<String, class_2769<?>> properties) {
        field_12316 = ImmutableSortedMap.copyOf(properties);
        ImmutableMap.Builder<class_2769<?>, Comparable<?>> first = ImmutableMap.builder();
        // Only this one state is built, not every combination as in the game.
        for (class_2769<?> p : field_12316.values()) first.put(p, p.method_11898().iterator().next());
        defaultState = factory.apply(owner, first.build());
    }

    public S method_11664() { return defaultState; }

    public static class class_2690<O, S extends class_2688<O, S>> {
        private final O field_12318;
        private final Map<String, class_2769<?>> field_12319 = new HashMap<>();

        public class_2690(O owner) { field_12318 = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... properties) {
            // A repeated name replaces the earlier property; the game's builder throws instead.
            for (class_2769<?> p : properties) field_12319.put(p.method_11899(), p);
            return this;
        }

        public class_2689<O, S> method_11668(BiFunction<O, ImmutableMap<class_2769<?>, Comparable<?>>, S> factory) { return new class_2689<>(field_12318, factory, field_12319); }
    }
}
