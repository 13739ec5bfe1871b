// Stand-in for yarn net.minecraft.loot.entry.LootPoolEntry and its Builder.
package net.minecraft;

import java.util.*;
import java.util.function.Consumer;

public abstract class class_79 {
	public final List<class_5341> field_988;

	protected class_79(List<class_5341> conditions) { field_988 = conditions; }

	public final boolean method_414(class_47 ctx) { return field_988.stream().allMatch(c -> c.test(ctx)); }
	/**
	 * Entries write stacks out directly here, while Minecraft's entries first expand into weighted
	 * choices.
	 */
	public abstract void method_433(Consumer<class_1799> out, class_47 ctx);

	public abstract static class class_80<T extends class_80<T>> {
		protected final List<class_5341> field_990 = new ArrayList<>();

		public abstract class_79 method_419();
		@SuppressWarnings("unchecked")
		public T method_840(class_5341.class_210 c) { field_990.add(c.build()); return (T) this; }
	}
}
