// Stand-in for yarn net.minecraft.text.MutableText: literal, or translated through en_us.json.
package net.minecraft;

import com.google.gson.JsonParser;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class class_5250 implements class_2561 {
	private static final Map<String, Map<String, String>> LANG = new ConcurrentHashMap<>();
	private final String text;
	private final Object[] args; // null for a literal
	private final List<class_2561> field_39006 = new ArrayList<>();
	public final List<class_124> formats = new ArrayList<>();

	class_5250(String text, Object[] args) { this.text = text; this.args = args; }

	public class_5250 method_27692(class_124 f) { formats.add(f); return this; }
	public class_5250 method_10852(class_2561 t) { field_39006.add(t); return this; }

	public String getString() {
		StringBuilder b = new StringBuilder(args == null ? text : translate());
		for (class_2561 t : field_39006) b.append(t.getString());
		return b.toString();
	}

	// A key names its namespace as one of its dotted parts (block.cymenix.x).
	private String translate() {
		String v = text;
		for (String ns : text.split("\\.")) v = LANG.computeIfAbsent(ns, class_5250::load).getOrDefault(text, v);
		Object[] a = Arrays.stream(args).map(o -> o instanceof class_2561 t ? t.getString() : String.valueOf(o)).toArray();
		// String.format accepts every Java format code, while Minecraft's translated text
		// substitutes only %s, indexed %1$s and %%, so other codes come out differently.
		try { return String.format(Locale.ROOT, v, a); } catch (IllegalFormatException e) { return v; }
	}

	private static Map<String, String> load(String ns) {
		Map<String, String> m = new HashMap<>();
		try {
			for (URL u : Collections.list(class_5250.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json")))
				try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
					JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> m.put(e.getKey(), e.getValue().getAsString()));
				}
		} catch (IOException e) { throw new UncheckedIOException(e); }
		return m;
	}

	public String toString() { return getString(); }
}
