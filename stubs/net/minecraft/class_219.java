// Stand-in for yarn net.minecraft.loot.condition.RandomChanceLootCondition.
package net.minecraft;

public class class_219 implements class_5341 {
	public final float field_1296;

	class_219(float chance) { field_1296 = chance; }

	public boolean test(class_47 ctx) { return ctx.method_294().nextFloat() < field_1296; }
	public static class_5341.class_210 method_932(float chance) { return () -> new class_219(chance); }
}
