/*
 * Crafting recipe that copies a custom disc carrying a hash onto one blank disc. findInputs
 * accepts a grid only if it holds exactly one hashed CustomDiscItem, exactly one
 * BlankMusicDiscItem and nothing else. matches and assemble each run findInputs again. The result
 * is a count-1 copy of the custom disc, and getRemainingItems hands the custom disc back so that
 * only the blank is used up. The method_ overrides forward to the named methods.
 */
package net.cymenix.core.recipe;

import net.cymenix.core.item.BlankMusicDiscItem;
import net.cymenix.core.item.CustomDiscItem;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_8566;

public class DiscCopyRecipe extends class_1852 {
	/**
	 * SERIALIZER builds instances through the (id, category) constructor and is what method_8119
	 * returns.
	 */
	public static final class_1865<DiscCopyRecipe> SERIALIZER = new class_1866<>(DiscCopyRecipe::new);

	public DiscCopyRecipe(class_2960 id, class_7710 category) {
		super(id, category);
	}

	public boolean matches(class_8566 inv, class_1937 level) {
		return findInputs(inv) != null;
	}

	public class_1799 assemble(class_8566 inv, class_5455 registries) {
		// The grid is validated again here, and an empty stack is returned if it no longer fits
		// the recipe.
		Inputs inputs = findInputs(inv);
		if (inputs == null) {
			return class_1799.field_8037;
		}
		// The output keeps the custom disc's data, and its count is forced to 1 whatever the
		// source stack's count was.
		class_1799 copy = inputs.boundDisc.method_7972();
		copy.method_7939(1);
		return copy;
	}

	public class_2371<class_1799> getRemainingItems(class_8566 inv) {
		// Remainders start as one empty stack per grid slot.
		class_2371<class_1799> remaining = class_2371.method_10213(inv.method_5439(), class_1799.field_8037);
		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 stack = inv.method_5438(i);
			// Each slot holding a hashed custom disc gets a copy back, so the source disc stays in
			// the grid; the blank's slot stays empty and that blank is consumed.
			if (!stack.method_7960() && stack.method_7909() instanceof CustomDiscItem && CustomDiscItem.readHash(stack) != null) {
				remaining.set(i, stack.method_7972());
			}
		}
		return remaining;
	}

	@Override
	public boolean method_8113(int width, int height) {
		// Two discs need at least two cells: a 1x1 grid gives 1 and fails, while 2x1 gives 2 and
		// passes.
		return width * height >= 2;
	}

	@Override
	public class_1865<?> method_8119() {
		return SERIALIZER;
	}

	/**
	 * Returns null on any other item, an unhashed custom disc, a second custom disc, or a blank
	 * count other than 1. For example, one hashed disc with two blanks ends with blanks == 2 and
	 * gives null.
	 */
	private Inputs findInputs(class_8566 inv) {
		class_1799 bound = class_1799.field_8037;
		int blanks = 0;

		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 stack = inv.method_5438(i);
			if (stack.method_7960()) {
				continue;
			}
			if (stack.method_7909() instanceof CustomDiscItem) {
				if (CustomDiscItem.readHash(stack) == null) {
					return null;
				}
				// A second custom disc rejects the grid instead of replacing the first.
				if (!bound.method_7960()) {
					return null;
				}
				bound = stack;
			} else if (stack.method_7909() instanceof BlankMusicDiscItem) {
				blanks++;
			} else {
				return null;
			}
		}

		if (bound.method_7960() || blanks != 1) {
			return null;
		}
		return new Inputs(bound, blanks);
	}

	@Override
	public class_2371<class_1799> method_8111(class_8566 inv) {
		return getRemainingItems(inv);
	}

	@Override
	public class_1799 method_8116(class_8566 inv, class_5455 registries) {
		return assemble(inv, registries);
	}

	@Override
	public boolean method_8115(class_8566 inv, class_1937 level) {
		return matches(inv, level);
	}

	/**
	 * blankCount is always 1 here, because findInputs builds the record only after checking blanks
	 * == 1.
	 */
	private record Inputs(class_1799 boundDisc, int blankCount) {
	}
}
