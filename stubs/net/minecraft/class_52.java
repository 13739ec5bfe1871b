// Stand-in for yarn net.minecraft.loot.LootTable and its Builder.
package net.minecraft;

import java.util.*;
import java.util.function.Consumer;

public class class_52 {
	public final List<class_55> field_943 = new ArrayList<>();

	public static class_53 method_324() { return new class_53(); }
	public void method_320(class_47 ctx, Consumer<class_1799> out) { for (class_55 p : field_943) p.method_341(out, ctx); }

	public static class class_53 {
		private final class_52 table = new class_52();

		public class_53 method_336(class_55.class_56 pool) { table.field_943.add(pool.method_355()); return this; }
		public class_52 method_338() { return table; }
	}
}
