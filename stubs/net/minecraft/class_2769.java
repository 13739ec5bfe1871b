// Stand-in for Minecraft's Property (yarn net.minecraft.state.property.Property).
package net.minecraft;

import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
    private final Class<T> field_24742;
    private final String field_24743;

    protected class_2769(String name, Class<T> type) { field_24743 = name; field_24742 = type; }

    public String method_11899() { return field_24743; }

    public Class<T> method_11902() { return field_24742; }

    public abstract Collection<T> method_11898();

    public boolean equals(Object o) {
        return this == o || o instanceof class_2769<?> p && field_24742 == p.field_24742 && field_24743.equals(p.field_24743) && method_11898().equals(p.method_11898());
    }

    public int hashCode() { return 31 * field_24742.hashCode() + field_24743.hashCode(); }

    public String toString() { return field_24743; }
}
