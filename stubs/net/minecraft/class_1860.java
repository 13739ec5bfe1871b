// Stand-in for yarn net.minecraft.recipe.Recipe.
package net.minecraft;

public interface class_1860<C extends class_1263> {
	boolean method_8115(C inv, class_1937 world);
	class_1799 method_8116(C inv, class_5455 registries);
	boolean method_8113(int width, int height);
	class_2960 method_8114();
	class_1865<?> method_8119();

	// The game fills in each item's recipe remainder; no item here has one.
	default class_2371<class_1799> method_8111(C inv) { return class_2371.method_10213(inv.method_5439(), class_1799.field_8037); }
}
