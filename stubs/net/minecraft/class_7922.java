// Stand-in for yarn net.minecraft.registry.DefaultedRegistry.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
	private final class_2960 def;

	public class_7922(class_5321<? extends class_2378<T>> key, String def) { super(key); this.def = new class_2960(def); }

	public class_2960 method_10221(T v) { class_2960 id = super.method_10221(v); return id == null ? def : id; }
	public T method_10223(class_2960 id) { T v = super.method_10223(id); return v == null ? super.method_10223(def) : v; }
	public int method_10206(T v) { int i = super.method_10206(v); return i == -1 ? super.method_10206(super.method_10223(def)) : i; }
}
