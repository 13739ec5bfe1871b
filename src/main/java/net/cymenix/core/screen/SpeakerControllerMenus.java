/*
 * Opens the speaker controller menu for a player. The method is marked @ExpectPlatform, and its
 * body hands off directly to SpeakerControllerMenusImpl.open.
 */
package net.cymenix.core.screen;

import dev.architectury.injectables.annotations.ExpectPlatform;

import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.screen.fabric.SpeakerControllerMenusImpl;
import net.minecraft.class_3222;

/**
 * Opens the server-side speaker controller menu via the implementing loader.
 */
public final class SpeakerControllerMenus {
	private SpeakerControllerMenus() {
	}

	@ExpectPlatform
	public static void open(class_3222 player, SpeakerControllerBlockEntity controller) {
		SpeakerControllerMenusImpl.open(player, controller);
	}
}
