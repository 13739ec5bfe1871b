// Stand-in for yarn net.minecraft.util.math.Direction.
package net.minecraft;

public enum class_2350 {
	field_11033(1, -1, "down", 0, -1, 0), field_11036(0, -1, "up", 0, 1, 0), field_11043(3, 2, "north", 0, 0, -1),
	field_11035(2, 0, "south", 0, 0, 1), field_11039(5, 1, "west", -1, 0, 0), field_11034(4, 3, "east", 1, 0, 0);

	private final int opposite, horizontal, x, y, z;
	private final String name;

	class_2350(int opposite, int horizontal, String name, int x, int y, int z) {
		this.opposite = opposite; this.horizontal = horizontal; this.name = name; this.x = x; this.y = y; this.z = z;
	}

	public class_2350 method_10153() { return values()[opposite]; }
	public int method_10161() { return horizontal; }
	public int method_10148() { return x; }
	public int method_10164() { return y; }
	public int method_10165() { return z; }
	public String toString() { return name; }
	public static class_2350 method_10139(int h) { return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[Math.abs(h % 4)]; }
	public static class_2350 method_10150(double yaw) { return method_10139((int) Math.floor(yaw / 90.0 + 0.5) & 3); }
}
