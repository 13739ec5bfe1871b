// Stand-in for yarn net.minecraft.item.Item.
package net.minecraft;

public class class_1792 implements class_1935 {
	private final int field_8013;

	public class_1792(class_1793 settings) { field_8013 = settings.field_8020; }

	public class_1792 method_8389() { return this; }
	public class_1269 method_7884(class_1838 ctx) { return class_1269.field_5811; }
	public int method_7882() { return field_8013; }

	public String method_7876() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
	}

	public String method_7866(class_1799 stack) { return method_7876(); }
	public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7866(stack)); }

	public static class class_1793 {
		int field_8020 = 64;

		public class_1793 method_7889(int maxCount) { field_8020 = maxCount; return this; }
	}
}
