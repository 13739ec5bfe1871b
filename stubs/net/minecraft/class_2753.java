// Stand-in for Minecraft's DirectionProperty (yarn net.minecraft.state.property.DirectionProperty).
package net.minecraft;

import com.google.common.collect.ImmutableSet;
import java.util.Collection;

public class class_2753 extends class_2769<class_2350> {
    private final ImmutableSet<class_2350> values;

    protected class_2753(String name, Collection<class_2350> values) { super(name, class_2350.class); this.values = ImmutableSet.copyOf(values); }

    public Collection<class_2350> method_11898() { return values; }

    public static class_2753 method_11845(String name, class_2350... values) { return new class_2753(name, ImmutableSet.copyOf(values)); }
}
