/*
 * Links a wireless speaker to a speaker controller in two uses of this item. Using it on a speaker
 * starts that speaker's pairing window. Using it on a controller makes findPairingSpeaker scan the
 * cube around the controller for the nearest speaker that is still pairing and has no controller
 * yet. The item then calls SpeakerPairing.linkWireless and consumes the item only when that
 * returns true. The pairing state lives on the SpeakerBlockEntity, so the speaker must be used
 * first and the controller reached while that speaker still reports pairing.
 */
package net.cymenix.core.item;

import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.speaker.SpeakerConnectionItems;
import net.cymenix.core.speaker.SpeakerPairing;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SpeakerLinkItem extends class_1792 {
	public SpeakerLinkItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1269 method_7884(class_1838 ctx) {
		class_1937 level = ctx.method_8045();
		// When level.field_9236 is set, the method returns at once without reading any block
		// entity; pairing work is done only through the class_3222 player and class_3218 level
		// below.
		if (level.field_9236) {
			return class_1269.field_5812;
		}

		class_2338 pos = ctx.method_8037();
		class_2586 be = level.method_8321(pos);
		if (ctx.method_8036() instanceof class_3222 player && level instanceof class_3218 serverLevel) {
			// Phase 1: Right-click speaker block — start pairing mode on that speaker (600 ticks = 30 seconds)
			if (be instanceof SpeakerBlockEntity speaker) {
				// The current game time is passed in as the start, and findPairingSpeaker later
				// asks isPairing with the game time at that moment.
				speaker.startPairing(level.method_8510(), SpeakerPairing.PAIRING_DURATION_TICKS);
				player.method_7353(class_2561.method_43471("message.cymenix.speaker.pairing_started")
						.method_27692(class_124.field_1075), true);
				return class_1269.field_21466;
			}

			// Phase 2: Right-click speaker controller while a nearby speaker is in pairing mode — link both
			if (be instanceof SpeakerControllerBlockEntity controller) {
				class_2338 controllerPos = controller.method_11016();
				// The search is centred on the controller block entity's own position; a null
				// result means no eligible speaker was found within range.
				class_2338 pairingSpeakerPos = findPairingSpeaker(serverLevel, controllerPos);
				if (pairingSpeakerPos == null) {
					player.method_7353(class_2561.method_43471("message.cymenix.speaker.no_pairing_speaker")
							.method_27692(class_124.field_1061), true);
					return class_1269.field_21466;
				}
				class_1799 stack = ctx.method_8041();
				// The item is consumed only when linkWireless reports success, so a refused link
				// leaves the stack untouched.
				if (SpeakerPairing.linkWireless(serverLevel, pairingSpeakerPos, controllerPos, player)) {
					SpeakerConnectionItems.consumeFromHand(player, stack);
				}
				return class_1269.field_21466;
			}

			// Any other block entity, or none, gives field_5811.
			return class_1269.field_5811;
		}
		return class_1269.field_5811;
	}

	/**
	 * Visits every cell of a cube of side 2*range+1 centred on the controller, skipping cells that
	 * fail method_19771. It keeps the candidate with the smallest method_10262 value and returns
	 * null if there is none. Ties keep the first one found in x, then y, then z order, because the
	 * comparison is strict.
	 */
	private static class_2338 findPairingSpeaker(class_3218 level, class_2338 controllerPos) {
		final int range = SpeakerPairing.WIRELESS_RANGE;
		// A single mutable position is reused for every cell; a winning cell is stored through
		// method_10062 because the loop keeps overwriting the mutable one.
		class_2338.class_2339 mutable = new class_2338.class_2339();
		long gameTime = level.method_8510();
		class_2338 best = null;
		double bestDist = Double.MAX_VALUE;

		for (int x = -range; x <= range; x++) {
			for (int y = -range; y <= range; y++) {
				for (int z = -range; z <= range; z++) {
					mutable.method_10103(controllerPos.method_10263() + x, controllerPos.method_10264() + y, controllerPos.method_10260() + z);
					// Cube cells that fail method_19771(controllerPos, range) are skipped, so some
					// corner cells are never inspected.
					if (!mutable.method_19771(controllerPos, range)) continue;

					class_2586 be = level.method_8321(mutable);
					// A candidate must be pairing at the current game time and must not already
					// have a controller.
					if (be instanceof SpeakerBlockEntity speaker && speaker.isPairing(gameTime) && speaker.getControllerPos() == null) {
						double dist = mutable.method_10262(controllerPos);
						if (dist < bestDist) {
							bestDist = dist;
							best = mutable.method_10062();
						}
					}
				}
			}
		}
		return best;
	}
}
