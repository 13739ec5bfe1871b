// Stand-in for Minecraft's BooleanProperty (yarn net.minecraft.state.property.BooleanProperty).
package net.minecraft;

import com.google.common.collect.ImmutableSet;
import java.util.Collection;

public class class_2746 extends class_2769<Boolean> {
    private final ImmutableSet<Boolean> field_12575 = ImmutableSet.of(true, false);

    protected class_2746(String name) { super(name, Boolean.class); }

    public Collection<Boolean> method_11898() { return field_12575; }

    public static class_2746 method_11825(String name) { return new class_2746(name); }
}
