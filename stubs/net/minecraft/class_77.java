// Stand-in for yarn net.minecraft.loot.entry.ItemEntry: one stack of an item.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_77 extends class_79 {
	public final class_1792 field_987;

	class_77(class_1792 item, List<class_5341> conditions) { super(conditions); field_987 = item; }

	public void method_433(Consumer<class_1799> out, class_47 ctx) { out.accept(new class_1799(field_987)); }

	public static class_79.class_80<?> method_411(class_1935 item) {
		// Conditions only; Minecraft's builder also takes weight, quality and functions.
		class B extends class_79.class_80<B> {
			public class_79 method_419() { return new class_77(item.method_8389(), List.copyOf(field_990)); }
		}
		return new B();
	}
}
