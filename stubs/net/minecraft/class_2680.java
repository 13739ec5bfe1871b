// Stand-in for Minecraft's BlockState (yarn net.minecraft.block.BlockState).
package net.minecraft;

import com.google.common.collect.ImmutableMap;

public class class_2680 extends class_4970.class_4971 {
    public class_2680(class_2248 block, ImmutableMap<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

    protected class_2680 withEntries(ImmutableMap<class_2769<?>, Comparable<?>> entries) { return new class_2680(field_24739, entries); }
}
