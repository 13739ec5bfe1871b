/*
 * Serves an in-memory client resource pack built once from a song list. Each song adds an event
 * song.<hash> with one streamed sound cymenix:songs/<hash> to a single sounds.json, and maps that
 * sound's .ogg path to the song's file on disk. Both lookup methods read one map keyed by full
 * path from the pack root, and close has nothing to release.
 */
package net.cymenix.core.client.resource;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.cymenix.core.library.SongInfo;
import net.minecraft.class_2960;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_7367;

import org.jetbrains.annotations.Nullable;

/** Client pack "Cymenix Songs": a streamed sound event cymenix:song.<hash> per library song. */
public final class DynamicSoundPack implements class_3262 {
    /**
     * Values open a new stream on every call.
     */
    private final Map<String, class_7367<InputStream>> files = new HashMap<>();

    public DynamicSoundPack(Collection<SongInfo> songs) {
        JsonObject sounds = new JsonObject();
        // Songs with the same hash would write the same event and file entry, the later one
        // winning.
        for (SongInfo song : songs) {
            JsonObject sound = new JsonObject();
            sound.addProperty("name", "cymenix:songs/" + song.hash());
            sound.addProperty("stream", true);
            JsonArray list = new JsonArray();
            list.add(sound);
            JsonObject event = new JsonObject();
            event.add("sounds", list);
            sounds.add("song." + song.hash(), event);
            files.put("assets/cymenix/sounds/songs/" + song.hash() + ".ogg", class_7367.create(song.file()));
        }
        // Written after the loop so it holds every song's event.
        put("assets/cymenix/sounds.json", sounds.toString());
        put("pack.mcmeta", "{\"pack\":{\"pack_format\":15,\"description\":\"Cymenix Songs\"}}");
    }

    private void put(String path, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The bytes are captured once; each open gets its own stream over them.
        files.put(path, () -> new ByteArrayInputStream(bytes));
    }

    @Nullable
    @Override
    public class_7367<InputStream> method_14410(String... segments) {
        return files.get(String.join("/", segments));
    }

    @Nullable
    @Override
    public class_7367<InputStream> method_14405(class_3264 type, class_2960 id) {
        // Only type field_14188 is served; id cymenix:sounds.json becomes the key
        // assets/cymenix/sounds.json.
        return type == class_3264.field_14188 ? files.get("assets/" + id.method_12836() + "/" + id.method_12832()) : null;
    }

    @Override
    public String method_14409() {
        return "cymenix/dynamic_sounds";
    }

    @Override
    public void close() {
    }
}
