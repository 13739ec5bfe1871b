// Stand-in for yarn net.minecraft.recipe.SpecialRecipeSerializer.
package net.minecraft;

import com.google.gson.JsonObject;

public class class_1866<T extends class_1860<?>> implements class_1865<T> {
	private final class_7711<T> field_9046;

	public class_1866(class_7711<T> factory) { field_9046 = factory; }

	public T method_8121(class_2960 id, JsonObject json) {
		String c = json.has("category") ? json.get("category").getAsString() : "";
		for (class_7710 cat : class_7710.values()) if (cat.id.equals(c)) return field_9046.create(id, cat);
		return field_9046.create(id, class_7710.field_40251);
	}

	public interface class_7711<T> {
		T create(class_2960 id, class_7710 category);
	}
}
