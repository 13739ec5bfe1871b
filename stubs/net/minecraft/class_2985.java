// Stand-in for yarn net.minecraft.advancement.PlayerAdvancementTracker.
package net.minecraft;

import java.util.*;

public class class_2985 {
	private final Map<class_2960, class_167> field_41735 = new HashMap<>();

	/**
	 * Only progress is marked; the game also gives rewards.
	 */
	public boolean method_12878(class_161 a, String criterion) { return method_12882(a).method_743(criterion); }

	public class_167 method_12882(class_161 a) {
		return field_41735.computeIfAbsent(a.method_688(), id -> {
			class_167 p = new class_167();
			p.method_727(a.method_682(), a.method_680());
			return p;
		});
	}
}
