// Stand-in for Fabric Loader's FabricLoader: the game dir, and entrypoints read from every fabric.mod.json on the classpath.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * Working directory here; Fabric returns the game directory the launch was given.
     */
    public Path getGameDir() { return Path.of("").toAbsolutePath(); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        ClassLoader loader = FabricLoader.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (InputStreamReader r = new InputStreamReader(url.openStream(), "UTF-8")) {
                    JsonObject eps = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (eps == null || !eps.has(key)) continue;
                    for (JsonElement e : eps.getAsJsonArray(key)) {
                        String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                        // New instances on each call; Fabric creates each entrypoint once and
                        // reuses it.
                        out.add(type.cast(Class.forName(name, true, loader).getDeclaredConstructor().newInstance()));
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not create the " + key + " entrypoints", e);
        }
        return out;
    }
}
