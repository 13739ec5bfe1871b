// Stand-in for Minecraft's ResourcePackProfile (yarn net.minecraft.resource.ResourcePackProfile): a named pack whose pack.mcmeta was read.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class class_3288 {
    private final String field_14272;
    private final class_2561 field_14274, field_14275;
    private final boolean field_14271;
    private final class_7680 field_14273;
    private final class_3289 field_14277;
    private final class_5352 field_25346;

    private class_3288(String name, class_2561 displayName, class_2561 description, boolean alwaysEnabled, class_7680 factory, class_3289 position, class_5352 source) {
        field_14272 = name; field_14274 = displayName; field_14275 = description; field_14271 = alwaysEnabled;
        field_14273 = factory; field_14277 = position; field_25346 = source;
    }

    public static class_3288 method_45275(String name, class_2561 displayName, boolean alwaysEnabled, class_7680 factory, class_3264 type, class_3289 position, class_5352 source) {
        try (class_3262 pack = factory.open(name)) {
            class_7367<InputStream> meta = pack.method_14410("pack.mcmeta");
            if (meta == null) return null;
            JsonObject json;
            try (InputStream in = meta.get()) { json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(); }
            // Only the pack key is required; the game also reads the pack format to judge
            // compatibility.
            if (!json.has("pack")) return null;
            // The description must be a plain string here; the game reads it as a text component,
            // so an object description makes this stub return null.
            class_2561 description = class_2561.method_43470(json.getAsJsonObject("pack").get("description").getAsString());
            return new class_3288(name, displayName, description, alwaysEnabled, factory, position, source);
        } catch (Exception e) {
            return null;
        }
    }

    public String method_14463() { return field_14272; }
    public class_2561 method_14457() { return field_14274; }
    public class_2561 method_14459() { return field_14275; }
    public boolean method_14464() { return field_14271; }
    public class_3289 method_14466() { return field_14277; }
    public class_5352 method_29483() { return field_25346; }
    public class_3262 method_14458() { return field_14273.open(field_14272); }

    public enum class_3289 { field_14280 }

    @FunctionalInterface
    public interface class_7680 { class_3262 open(String name); }
}
