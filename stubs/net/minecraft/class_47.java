// Stand-in for yarn net.minecraft.loot.context.LootContext: its random source.
package net.minecraft;

public class class_47 {
	private final java.util.Random field_923;

	public class_47(java.util.Random random) { field_923 = random; }

	public java.util.Random method_294() { return field_923; }
}
