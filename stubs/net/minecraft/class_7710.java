// Stand-in for yarn net.minecraft.recipe.book.CraftingRecipeCategory.
package net.minecraft;

/**
 * Has no asString or codec here, unlike Minecraft's enum, which implements StringIdentifiable.
 */
public enum class_7710 {
	field_40248("building"), field_40249("redstone"), field_40250("equipment"), field_40251("misc");

	final String id;

	class_7710(String id) { this.id = id; }
}
