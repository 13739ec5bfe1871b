// Stand-in for yarn net.minecraft.inventory.CraftingInventory.
package net.minecraft;

public class class_1715 extends class_1277 implements class_8566 {
	private final int field_7804, field_7803;

	/**
	 * The handler is ignored here, while Minecraft's CraftingInventory keeps it to report slot
	 * changes.
	 */
	public class_1715(class_1703 handler, int width, int height) { super(width * height); field_7804 = width; field_7803 = height; }

	public int method_17398() { return field_7804; }
	public int method_17397() { return field_7803; }
}
