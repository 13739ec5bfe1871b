// Stand-in for yarn net.minecraft.item.ItemStack.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 field_8038;
	private int field_8031;
	private class_2487 field_8040;

	public class_1799(class_1935 item) { this(item, 1); }
	public class_1799(class_1935 item, int count) { field_8038 = item == null ? null : item.method_8389(); field_8031 = count; }

	public static class_1799 method_7915(class_2487 nbt) {
		try {
			class_1799 s = new class_1799(class_7923.field_41178.method_10223(new class_2960(nbt.method_10558("id"))), nbt.method_10571("Count"));
			if (nbt.method_10573("tag", class_2520.field_33260)) s.field_8040 = nbt.method_10562("tag").method_10553();
			return s;
		} catch (RuntimeException e) { return field_8037; }
	}

	public class_2487 method_7953(class_2487 nbt) {
		nbt.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
		nbt.method_10567("Count", (byte) field_8031);
		if (field_8040 != null) nbt.method_10566("tag", field_8040.method_10553());
		return nbt;
	}

	public boolean method_7960() { return this == field_8037 || field_8038 == null || field_8038 == class_1802.field_8162 || field_8031 <= 0; }
	public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : field_8038; }
	public boolean method_31574(class_1792 item) { return method_7909() == item; }
	public int method_7947() { return method_7960() ? 0 : field_8031; }
	public void method_7939(int count) { field_8031 = count; }
	public void method_7934(int n) { field_8031 -= n; }
	public int method_7914() { return method_7909().method_7882(); }
	public boolean method_7946() { return method_7914() > 1; }
	public class_2487 method_7969() { return field_8040; }
	public class_2487 method_7948() { if (field_8040 == null) field_8040 = new class_2487(); return field_8040; }
	/**
	 * A custom display name is ignored here, while Minecraft's getName reads it from the stack's
	 * display tag first.
	 */
	public class_2561 method_7964() { return method_7909().method_7864(this); }

	public class_1799 method_7972() {
		if (method_7960()) return field_8037;
		class_1799 s = new class_1799(field_8038, field_8031);
		if (field_8040 != null) s.field_8040 = field_8040.method_10553();
		return s;
	}

	public class_1799 method_7971(int amount) {
		int n = Math.min(amount, method_7947());
		class_1799 s = method_7972();
		s.method_7939(n);
		method_7934(n);
		return s;
	}

	public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_31574(b.method_7909()) && (a.method_7960() && b.method_7960() || Objects.equals(a.field_8040, b.field_8040)); }
}
