// Stand-in for yarn net.minecraft.server.ServerAdvancementLoader: reads data/<ns>/advancements/<path>.json.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class class_2989 {
	private final Map<class_2960, Optional<class_161>> loaded = new HashMap<>();

	public class_161 method_12896(class_2960 id) { return loaded.computeIfAbsent(id, class_2989::load).orElse(null); }

	private static Optional<class_161> load(class_2960 id) {
		// Files are read lazily from the classpath and cached, misses included; the game loads all
		// advancements from data packs on reload.
		InputStream in = class_2989.class.getClassLoader().getResourceAsStream("data/" + id.method_12836() + "/advancements/" + id.method_12832() + ".json");
		if (in == null) return Optional.empty();
		try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
			Map<String, JsonElement> criteria = o.getAsJsonObject("criteria").asMap();
			String[][] req = o.has("requirements") ? new Gson().fromJson(o.get("requirements"), String[][].class) : criteria.keySet().stream().map(c -> new String[]{c}).toArray(String[][]::new);
			return Optional.of(new class_161(id, criteria, req));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
