// Stand-in for yarn net.minecraft.advancement.Advancement: id, criteria (JSON), requirements.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.Map;

public class class_161 {
	private final class_2960 field_1144;
	/**
	 * Raw JSON here; the game keeps parsed criterion objects.
	 */
	private final Map<String, JsonElement> field_1139;
	private final String[][] field_1142;

	public class_161(class_2960 id, Map<String, JsonElement> criteria, String[][] requirements) { field_1144 = id; field_1139 = criteria; field_1142 = requirements; }

	public class_2960 method_688() { return field_1144; }
	public Map<String, JsonElement> method_682() { return field_1139; }
	public String[][] method_680() { return field_1142; }
}
