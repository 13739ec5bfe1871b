// Stand-in for yarn net.minecraft.recipe.RecipeSerializer.
package net.minecraft;

public interface class_1865<T extends class_1860<?>> {
	T method_8121(class_2960 id, com.google.gson.JsonObject json);
}
