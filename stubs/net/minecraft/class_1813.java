// Stand-in for yarn net.minecraft.item.MusicDiscItem.
package net.minecraft;

public class class_1813 extends class_1792 {
	private final class_3414 field_8900;
	private final int field_39480;

	/**
	 * The comparator output is ignored here, while Minecraft stores it for jukebox comparators.
	 */
	public class_1813(int comparatorOutput, class_3414 sound, class_1792.class_1793 settings, int lengthInSeconds) {
		super(settings);
		field_8900 = sound;
		field_39480 = lengthInSeconds * 20;
	}

	public class_3414 method_8009() { return field_8900; }
	public int method_44369() { return field_39480; }
}
