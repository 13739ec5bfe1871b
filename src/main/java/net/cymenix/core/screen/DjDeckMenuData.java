package net.cymenix.core.screen;

import net.cymenix.core.block.DjDeckBlockEntity;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;

/**
 * Menu open-data and helpers for the DJ deck screen.
 */
public final class DjDeckMenuData {
	private DjDeckMenuData() {
	}

	public static class_2561 title() {
		// Uses the block's own translation key in the "cymenix" namespace, so the screen title
		// reads as the DJ deck block's name.
		return class_2561.method_43471("block.cymenix.dj_deck");
	}

	/** The client constructor of DjDeckMenu reads the position back. */
	public static void writeOpeningData(DjDeckBlockEntity deck, class_2540 buf) {
		buf.method_10807(deck.method_11016());
	}

	public static class_1703 createServerMenu(int syncId, class_1661 inv, class_1657 player, DjDeckBlockEntity deck) {
		return new DjDeckMenu(syncId, inv, deck);
	}
}
