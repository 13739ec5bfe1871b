package net.cymenix.core.screen;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.cymenix.core.block.DjDeckBlockEntity;
import net.cymenix.core.screen.fabric.DjDeckMenusImpl;
import net.minecraft.class_3222;

/** Opens the server-side DJ Deck menu via the implementing loader. */
public final class DjDeckMenus {
	private DjDeckMenus() {
	}

	/**
	 * The loader-specific implementation replaces this body.
	 */
	@ExpectPlatform
	public static void open(class_3222 player, DjDeckBlockEntity deck) {
		DjDeckMenusImpl.open(player, deck);
	}
}
