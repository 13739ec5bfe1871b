// Stand-in for yarn net.minecraft.item.ItemPlacementContext.
package net.minecraft;

public class class_1750 extends class_1838 {
	private final boolean field_7904;

	public class_1750(class_1838 c) {
		super(c.world, c.player, c.hand, c.stack, c.hit);
		// Only the replaceable flag is checked here, while Minecraft's canReplace also rejects a
		// held item of the same block.
		field_7904 = world.method_8320(hit.method_17777()).method_45474();
	}

	public class_2338 method_8037() { return field_7904 ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780()); }
	public boolean method_7716() { return field_7904 || world.method_8320(method_8037()).method_45474(); }
}
