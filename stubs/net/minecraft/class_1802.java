// Stand-in for yarn net.minecraft.item.Items: air and two music discs (with their sound events).
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8144 = disc("music_disc_13", 1, 178);
	public static final class_1792 field_8425 = disc("music_disc_cat", 2, 185);

	private static class_1792 disc(String id, int comparator, int seconds) {
		class_2960 sound = new class_2960(id.replace("disc_", "disc."));
		class_3414 event = class_2378.method_10230(class_7923.field_41172, sound, class_3414.method_47908(sound));
		// The settings leave out the rare rarity that Minecraft gives music discs.
		return register(id, new class_1813(comparator, event, new class_1792.class_1793().method_7889(1), seconds));
	}

	private static class_1792 register(String id, class_1792 item) { return class_2378.method_10226(class_7923.field_41178, id, item); }
}
