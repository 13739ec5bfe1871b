// Stand-in for yarn net.minecraft.registry.RegistryKey, interned like the game's.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_5321<T> {
	private static final Map<String, class_5321<?>> field_25136 = new ConcurrentHashMap<>();
	private final class_2960 field_25137, field_25138;

	private class_5321(class_2960 registry, class_2960 value) { field_25137 = registry; field_25138 = value; }

	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) { return of(registry.field_25138, value); }
	public static <T> class_5321<class_2378<T>> method_29180(class_2960 registry) { return of(new class_2960("root"), registry); }
	public class_2960 method_29177() { return field_25138; }

	@SuppressWarnings("unchecked")
	private static <T> class_5321<T> of(class_2960 registry, class_2960 value) {
		return (class_5321<T>) field_25136.computeIfAbsent(registry + " / " + value, k -> new class_5321<>(registry, value));
	}
}
