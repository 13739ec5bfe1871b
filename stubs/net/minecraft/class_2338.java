// Stand-in for yarn net.minecraft.util.math.BlockPos, holding Vec3i's methods.
package net.minecraft;

public class class_2338 {
	protected int x, y, z;

	public class_2338(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

	public int method_10263() { return x; }
	public int method_10264() { return y; }
	public int method_10260() { return z; }
	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
	public class_2338 method_10093(class_2350 d) { return method_10069(d.method_10148(), d.method_10164(), d.method_10165()); }
	public class_2338 method_10084() { return method_10069(0, 1, 0); }
	public class_2338 method_10074() { return method_10069(0, -1, 0); }
	public class_2338 method_10062() { return this; }
	public double method_10262(class_2338 o) { return (double) (x - o.x) * (x - o.x) + (double) (y - o.y) * (y - o.y) + (double) (z - o.z) * (z - o.z); }
	public boolean method_19771(class_2338 o, double d) { return method_10262(o) < d * d; }
	public long method_10063() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (long) y & 0xFFF; }
	public static class_2338 method_10092(long l) { return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38)); }
	public boolean equals(Object o) { return o instanceof class_2338 p && p.x == x && p.y == y && p.z == z; }
	public int hashCode() { return (y + z * 31) * 31 + x; }
	public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }

	public static class class_2339 extends class_2338 {
		public class_2339() { super(0, 0, 0); }

		public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
		public class_2338 method_10062() { return new class_2338(x, y, z); }
	}
}
