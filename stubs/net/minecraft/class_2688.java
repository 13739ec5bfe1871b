// Stand-in for Minecraft's State (yarn net.minecraft.state.State): an owner plus property values; equal when both match.
package net.minecraft;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O field_24739;
    private final ImmutableMap<class_2769<?>, Comparable<?>> field_24738;

    protected class_2688(O owner, ImmutableMap<class_2769<?>, Comparable<?>> entries) { field_24739 = owner; field_24738 = entries; }

    protected abstract S withEntries(ImmutableMap<class_2769<?>, Comparable<?>> entries);

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = field_24738.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property.method_11899() + " as it does not exist in " + field_24739);
        return property.method_11902().cast(value);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        Comparable<?> old = field_24738.get(property);
        if (old == null) throw new IllegalArgumentException("Cannot set property " + property.method_11899() + " as it does not exist in " + field_24739);
        if (old.equals(value)) return (S) this;
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property.method_11899() + " to " + value + " on " + field_24739);
        Map<class_2769<?>, Comparable<?>> map = new HashMap<>(field_24738);
        map.put(property, value);
        // Every change builds a new state, so equal states can be different objects; the game
        // hands out one shared instance per combination.
        return withEntries(ImmutableMap.copyOf(map));
    }

    public boolean equals(Object o) { return o instanceof class_2688<?, ?> s && s.field_24739 == field_24739 && s.field_24738.equals(field_24738); }

    public int hashCode() { return System.identityHashCode(field_24739) * 31 + field_24738.hashCode(); }

    public String toString() { return field_24739 + field_24738.toString(); }
}
