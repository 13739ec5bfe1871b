// Stand-in for yarn net.minecraft.recipe.SpecialCraftingRecipe.
package net.minecraft;

public abstract class class_1852 implements class_1860<class_8566> {
	private final class_2960 field_9009;
	private final class_7710 field_40255;

	public class_1852(class_2960 id, class_7710 category) { field_9009 = id; field_40255 = category; }

	public class_2960 method_8114() { return field_9009; }
	public class_7710 method_45441() { return field_40255; }
}
