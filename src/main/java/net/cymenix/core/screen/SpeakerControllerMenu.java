/*
 * Container menu for the speaker controller with one disc slot, the 27 main-inventory slots and
 * the 9 hotbar slots, plus a list of paired speaker rows. It can be built in two ways. The buffer
 * constructor reads the controller position and rows, then uses its own one-slot class_1277 and
 * class_3914.field_17304. The block-entity constructor uses the controller itself as the
 * container, with access bound to its level and position. Quick-move only moves items between the
 * disc slot and the player slots. method_7597 validates the menu against the controller block
 * through access.
 */
package net.cymenix.core.screen;

import java.util.ArrayList;
import java.util.List;

import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.item.BlankMusicDiscItem;
import net.cymenix.core.item.CustomDiscItem;
import net.cymenix.core.registry.ObjectRegistry;
import net.cymenix.core.registry.ScreenHandlerTypesRegistry;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1813;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_3914;

/**
 * Server-side inventory menu for the speaker controller in-world GUI.
 */
public class SpeakerControllerMenu extends class_1703 {
	/**
	 * Backs slot 0: the controller itself on the block-entity path, or a separate one-slot
	 * container on the buffer path.
	 */
	private final class_1263 controllerContainer;
	private final class_3914 access;
	private final class_2338 pos;
	/** Paired speakers shown in the screen's list. */
	private final List<SpeakerControllerMenuData.SpeakerRow> speakerRows;

	public SpeakerControllerMenu(int containerId, class_1661 playerInv, class_2540 buf) {
		// Reads the position before the rows, in the same order
		// SpeakerControllerMenuData.writeOpeningData writes them.
		this(containerId, playerInv, buf.method_10811(), SpeakerControllerMenuData.readSpeakerRows(buf));
	}

	public SpeakerControllerMenu(int containerId, class_1661 playerInv,
			SpeakerControllerBlockEntity controller,
			List<SpeakerControllerMenuData.SpeakerRow> rows) {
		this(containerId, playerInv, controller, controller.method_11016(),
				class_3914.method_17392(controller.method_10997(), controller.method_11016()), rows);
	}

	private SpeakerControllerMenu(int containerId, class_1661 playerInv, class_2338 pos,
			List<SpeakerControllerMenuData.SpeakerRow> rows) {
		// With no block entity, a new one-slot class_1277 and class_3914.field_17304 are used.
		this(containerId, playerInv, new class_1277(1), pos, class_3914.field_17304, rows);
	}

	private SpeakerControllerMenu(int containerId, class_1661 playerInv,
			SpeakerControllerBlockEntity controller, class_2338 pos, class_3914 access,
			List<SpeakerControllerMenuData.SpeakerRow> rows) {
		this(containerId, playerInv, (class_1263) controller, pos, access, rows);
	}

	private SpeakerControllerMenu(int containerId, class_1661 playerInv,
			class_1263 container, class_2338 pos, class_3914 access,
			List<SpeakerControllerMenuData.SpeakerRow> rows) {
		super(ScreenHandlerTypesRegistry.SPEAKER_CONTROLLER_MENU.get(), containerId);
		this.controllerContainer = container;
		this.access = access;
		this.pos = pos;
		// The rows are copied into a new list, so setSpeakerRows can clear and refill it without
		// touching the caller's list; null becomes an empty list.
		this.speakerRows = rows == null ? new ArrayList<>() : new ArrayList<>(rows);

		// Menu slot 0 holds one item at most and only accepts CustomDiscItem, BlankMusicDiscItem
		// or class_1813 items.
		this.method_7621(new class_1735(controllerContainer, SpeakerControllerBlockEntity.DISC_SLOT,
				SpeakerControllerLayout.DISC_SLOT_X, SpeakerControllerLayout.DISC_SLOT_Y) {
			@Override
			public boolean method_7680(class_1799 stack) {
				return stack.method_7909() instanceof CustomDiscItem
						|| stack.method_7909() instanceof BlankMusicDiscItem
						|| stack.method_7909() instanceof class_1813;
			}

			@Override
			public int method_7675() {
				return 1;
			}
		});

		// Menu slots 1 to 27 map to player inventory indices 9 to 35, and slots 28 to 36 map to
		// the hotbar indices 0 to 8. For example, row 1, col 2 is index 20 at x 44, y INV_Y + 18 =
		// 176, and the hotbar sits at HOTBAR_Y = 216.
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				this.method_7621(new class_1735(playerInv, col + row * 9 + 9,
						8 + col * 18,
						SpeakerControllerLayout.INV_Y + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col) {
			this.method_7621(new class_1735(playerInv, col,
					8 + col * 18,
					SpeakerControllerLayout.HOTBAR_Y));
		}
	}

	public class_2338 getControllerPos() {
		return pos;
	}

	public List<SpeakerControllerMenuData.SpeakerRow> getSpeakerRows() {
		return speakerRows;
	}

	/**
	 * Replaces the contents in place, so references obtained earlier from getSpeakerRows see the
	 * new rows.
	 */
	public void setSpeakerRows(List<SpeakerControllerMenuData.SpeakerRow> rows) {
		speakerRows.clear();
		if (rows != null) {
			speakerRows.addAll(rows);
		}
	}

	public class_1799 getDiscStack() {
		return controllerContainer.method_5438(SpeakerControllerBlockEntity.DISC_SLOT);
	}

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1799 result = class_1799.field_8037;
		class_1735 slot = this.field_7761.get(index);
		if (slot == null || !slot.method_7681()) {
			return result;
		}
		class_1799 stack = slot.method_7677();
		result = stack.method_7972();
		if (index == 0) {
			if (!this.method_7616(stack, 1, this.field_7761.size(), true)) {
				return class_1799.field_8037;
			}
		} else {
			if (!this.method_7616(stack, 0, 1, false)) {
				return class_1799.field_8037;
			}
		}
		if (stack.method_7960()) {
			slot.method_7673(class_1799.field_8037);
		} else {
			slot.method_7668();
		}
		return result;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return method_17695(access, player, ObjectRegistry.SPEAKER_CONTROLLER_BLOCK.get());
	}
}
