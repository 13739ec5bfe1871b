// Stand-in for yarn net.minecraft.registry.Registry: ids and raw ids in insertion order.
package net.minecraft;

import java.util.*;

public class class_2378<T> implements Iterable<T> {
	private final class_5321<? extends class_2378<T>> key;
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();
	private final List<T> raw = new ArrayList<>();

	public class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; }

	public class_5321<? extends class_2378<T>> method_30517() { return key; }
	/**
	 * This lookup and the next one give null when nothing matches, while Minecraft's item and
	 * block registries fall back to air and its id.
	 */
	public class_2960 method_10221(T v) { return ids.get(v); }
	public T method_10223(class_2960 id) { return byId.get(id); }
	public T method_29107(class_5321<T> k) { return method_10223(k.method_29177()); }
	public int method_10206(T v) { return ids.containsKey(v) ? raw.indexOf(v) : -1; }
	public Iterator<T> iterator() { return Collections.unmodifiableList(raw).iterator(); }

	public static <V, T extends V> T method_10230(class_2378<V> r, class_2960 id, T v) {
		if (r.byId.containsKey(id) || r.ids.containsKey(v)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + r.key.method_29177());
		r.byId.put(id, v);
		r.ids.put(v, id);
		r.raw.add(v);
		return v;
	}

	public static <T> T method_10226(class_2378<? super T> r, String id, T v) { return method_10230(r, new class_2960(id), v); }
}
