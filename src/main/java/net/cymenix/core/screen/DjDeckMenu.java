package net.cymenix.core.screen;

import net.cymenix.core.block.DjDeckBlockEntity;
import net.cymenix.core.registry.ObjectRegistry;
import net.cymenix.core.registry.ScreenHandlerTypesRegistry;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_3914;

/**
 * Menu for the DJ deck: its one disc slot over the player inventory, laid out like a one-row chest.
 */
public class DjDeckMenu extends class_1703 {
	private final class_3914 access;

	/**
	 * Client constructor: the opening data is the deck position; the client holds a local
	 * one-slot container whose contents come from server sync.
	 */
	public DjDeckMenu(int containerId, class_1661 playerInv, class_2540 buf) {
		this(containerId, playerInv, new class_1277(1), class_3914.field_17304);
		// Consumes the position that DjDeckMenuData.writeOpeningData wrote, so reads and writes
		// must stay matched.
		buf.method_10811();
	}

	public DjDeckMenu(int containerId, class_1661 playerInv, DjDeckBlockEntity deck) {
		// On the server the deck itself is the container, and its level and position back the
		// validity check.
		this(containerId, playerInv, deck, class_3914.method_17392(deck.method_10997(), deck.method_11016()));
	}

	private DjDeckMenu(int containerId, class_1661 playerInv, class_1263 container, class_3914 access) {
		super(ScreenHandlerTypesRegistry.DJ_DECK_MENU.get(), containerId);
		this.access = access;
		// Slot 0 is the deck's disc slot, in the middle of the single row.
		this.method_7621(new class_1735(container, DjDeckBlockEntity.DISC_SLOT, 80, 18));
		// Slots 1 to 27 hold the main inventory, slots 28 to 36 the hotbar.
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 9; ++col) {
				// The inventory index is col + row * 9 + 9. Row 0, col 0 is index 9, and row 2,
				// col 8 is index 35. Rows sit 18 pixels apart, starting at y 49.
				this.method_7621(new class_1735(playerInv, col + row * 9 + 9, 8 + col * 18, 49 + row * 18));
			}
		}
		for (int col = 0; col < 9; ++col) {
			// Hotbar indices 0 to 8 share the row at y 107.
			this.method_7621(new class_1735(playerInv, col, 8 + col * 18, 107));
		}
	}

	@Override
	public class_1799 method_7601(class_1657 player, int index) {
		class_1735 slot = this.field_7761.get(index);
		if (slot == null || !slot.method_7681()) {
			return class_1799.field_8037;
		}
		class_1799 stack = slot.method_7677();
		// The copy taken before the move is what the caller gets back; the empty stack means
		// nothing moved.
		class_1799 result = stack.method_7972();
		// The disc goes to the inventory; anything from the inventory goes to the disc slot.
		if (index == 0 ? !this.method_7616(stack, 1, this.field_7761.size(), true)
				: !this.method_7616(stack, 0, 1, false)) {
			return class_1799.field_8037;
		}
		// A fully moved slot is set to the empty stack.
		if (stack.method_7960()) {
			slot.method_7673(class_1799.field_8037);
		} else {
			slot.method_7668();
		}
		return result;
	}

	@Override
	public boolean method_7597(class_1657 player) {
		// Ties the menu to a DJ deck block at the access's position; the client menu's access is
		// class_3914.field_17304.
		return method_17695(access, player, ObjectRegistry.DJ_DECK_BLOCK.get());
	}
}
