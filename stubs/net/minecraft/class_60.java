// Stand-in for yarn net.minecraft.loot.LootManager: reads data/<ns>/loot_tables/<path>.json (constant rolls, item entries); a missing table is empty.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_60 {
	private final Map<class_2960, class_52> loaded = new HashMap<>();

	public class_52 getLootTable(class_2960 id) { return loaded.computeIfAbsent(id, class_60::load); }

	private static class_52 load(class_2960 id) {
		class_52.class_53 table = class_52.method_324();
		InputStream in = class_60.class.getClassLoader().getResourceAsStream("data/" + id.method_12836() + "/loot_tables/" + id.method_12832() + ".json");
		if (in == null) return table.method_338();
		try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			for (JsonElement p : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("pools")) {
				// Only a numeric rolls value and each entry's item name are read; conditions,
				// functions and weights, which Minecraft's LootManager reads, are ignored.
				class_55.class_56 pool = class_55.method_347().method_352(class_44.method_32448(p.getAsJsonObject().get("rolls").getAsFloat()));
				for (JsonElement e : p.getAsJsonObject().getAsJsonArray("entries"))
					pool.method_351(class_77.method_411(class_7923.field_41178.method_10223(new class_2960(e.getAsJsonObject().get("name").getAsString()))));
				table.method_336(pool);
			}
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return table.method_338();
	}
}
