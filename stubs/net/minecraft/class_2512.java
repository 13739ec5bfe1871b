// Stand-in for yarn net.minecraft.nbt.NbtHelper.
package net.minecraft;

public class class_2512 {
	public static class_2338 method_10691(class_2487 c) { return new class_2338(c.method_10550("X"), c.method_10550("Y"), c.method_10550("Z")); }

	public static class_2487 method_10692(class_2338 p) {
		class_2487 c = new class_2487();
		c.method_10569("X", p.method_10263());
		c.method_10569("Y", p.method_10264());
		c.method_10569("Z", p.method_10260());
		return c;
	}
}
