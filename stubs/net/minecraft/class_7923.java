// Stand-in for yarn net.minecraft.registry.Registries.
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_2378<?>> field_41167 = new class_2378<>(class_5321.method_29180(new class_2960("root")));
	public static final class_7922<class_2248> field_41175 = add(new class_7922<>(class_7924.field_41254, "air"));
	public static final class_7922<class_1792> field_41178 = add(new class_7922<>(class_7924.field_41197, "air"));
	public static final class_2378<class_2591<?>> field_41181 = add(new class_2378<>(class_7924.field_41255));
	public static final class_2378<class_3414> field_41172 = add(new class_2378<>(class_7924.field_41225));
	public static final class_2378<class_3917<?>> field_41187 = add(new class_2378<>(class_7924.field_41207));
	public static final class_2378<class_1865<?>> field_41189 = add(new class_2378<>(class_7924.field_41216));

	static { // the vanilla content, whichever class is touched first
		// Blocks and items load on first touch here, while Minecraft fills its registries in an
		// explicit bootstrap step.
		try {
			Class.forName(class_2246.class.getName());
			Class.forName(class_1802.class.getName());
		} catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
	}

	private static <R extends class_2378<?>> R add(R r) { return class_2378.method_10230(field_41167, r.method_30517().method_29177(), r); }
}
