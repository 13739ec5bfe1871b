// Stand-in for yarn net.minecraft.nbt.NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 implements class_2520 {
	private final Map<String, class_2520> field_11515 = new HashMap<>();

	// An immutable number, string or UUID (int array) tag: the game's NbtInt, NbtString... classes.
	record V(byte t, Object v) implements class_2520 {
		public byte method_10711() { return t; }
		public class_2520 method_10707() { return this; }
	}

	public byte method_10711() { return 10; }
	public class_2520 method_10707() { return method_10553(); }

	public class_2487 method_10553() {
		class_2487 c = new class_2487();
		field_11515.forEach((k, v) -> c.field_11515.put(k, v.method_10707()));
		return c;
	}

	private Object get(String k, int type, Object absent) { return method_10573(k, type) ? ((V) field_11515.get(k)).v : absent; }
	public class_2520 method_10566(String k, class_2520 e) { return field_11515.put(k, e); }
	public void method_10567(String k, byte v) { field_11515.put(k, new V((byte) 1, v)); }
	public void method_10569(String k, int v) { field_11515.put(k, new V((byte) 3, v)); }
	public void method_10544(String k, long v) { field_11515.put(k, new V((byte) 4, v)); }
	public void method_10548(String k, float v) { field_11515.put(k, new V((byte) 5, v)); }
	public void method_10582(String k, String v) { field_11515.put(k, new V((byte) 8, v)); }
	public void method_10556(String k, boolean v) { method_10567(k, (byte) (v ? 1 : 0)); }

	/**
	 * This keeps the UUID object under the int-array type id, while Minecraft stores it as an
	 * array of four ints.
	 */
	public void method_25927(String k, UUID u) { field_11515.put(k, new V((byte) 11, u)); }

	public byte method_10540(String k) { class_2520 e = field_11515.get(k); return e == null ? 0 : e.method_10711(); }
	public boolean method_10545(String k) { return field_11515.containsKey(k); }
	public boolean method_10573(String k, int type) { int t = method_10540(k); return t == type || type == 99 && t >= 1 && t <= 6; }
	public byte method_10571(String k) { return ((Number) get(k, 99, 0)).byteValue(); }
	public int method_10550(String k) { return ((Number) get(k, 99, 0)).intValue(); }
	public long method_10537(String k) { return ((Number) get(k, 99, 0)).longValue(); }
	public float method_10583(String k) { return ((Number) get(k, 99, 0)).floatValue(); }
	public boolean method_10577(String k) { return method_10571(k) != 0; }
	public String method_10558(String k) { return (String) get(k, 8, ""); }

	public UUID method_25926(String k) { return Objects.requireNonNull((UUID) get(k, 11, null), k); }

	public class_2487 method_10562(String k) { return method_10573(k, field_33260) ? (class_2487) field_11515.get(k) : new class_2487(); }

	public class_2499 method_10554(String k, int type) {
		class_2499 l = method_10573(k, field_33259) ? (class_2499) field_11515.get(k) : new class_2499();
		return l.isEmpty() || l.method_10601() == type ? l : new class_2499();
	}

	public boolean equals(Object o) { return o instanceof class_2487 c && field_11515.equals(c.field_11515); }
	public int hashCode() { return field_11515.hashCode(); }
}
