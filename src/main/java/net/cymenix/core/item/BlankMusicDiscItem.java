/*
 * Item subclass with no behaviour of its own, recognised by type in disc copying and the
 * controller's disc slot.
 */
package net.cymenix.core.item;

import net.minecraft.class_1792;

public class BlankMusicDiscItem extends class_1792 {
	public BlankMusicDiscItem(class_1792.class_1793 properties) {
		super(properties);
	}
}
