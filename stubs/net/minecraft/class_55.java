// Stand-in for yarn net.minecraft.loot.LootPool and its Builder.
package net.minecraft;

import java.util.*;
import java.util.function.Consumer;

public class class_55 {
	public final List<class_79> field_953 = new ArrayList<>();
	public final List<class_5341> field_954 = new ArrayList<>();
	public class_5658 field_957 = class_44.method_32448(1);

	public static class_56 method_347() { return new class_56(); }

	public void method_341(Consumer<class_1799> out, class_47 ctx) {
		if (!field_954.stream().allMatch(c -> c.test(ctx))) return;
		for (int i = field_957.method_366(ctx); i > 0; i--) {
			List<class_79> ok = field_953.stream().filter(e -> e.method_414(ctx)).toList();
			// Picks uniformly among the entries that pass; Minecraft's LootPool weights the pick
			// by each entry's weight and quality.
			if (!ok.isEmpty()) ok.get(ok.size() == 1 ? 0 : ctx.method_294().nextInt(ok.size())).method_433(out, ctx);
		}
	}

	public static class class_56 {
		private final class_55 pool = new class_55();

		public class_56 method_352(class_5658 rolls) { pool.field_957 = rolls; return this; }
		public class_56 method_351(class_79.class_80<?> entry) { pool.field_953.add(entry.method_419()); return this; }
		public class_56 method_840(class_5341.class_210 c) { pool.field_954.add(c.build()); return this; }
		public class_55 method_355() { return pool; }
	}
}
