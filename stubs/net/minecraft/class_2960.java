// Stand-in for yarn net.minecraft.util.Identifier.
package net.minecraft;

public class class_2960 {
	private final String field_13353, field_13355;

	public class_2960(String ns, String path) {
		// Bad characters throw IllegalArgumentException here; the game throws its own identifier
		// exception.
		if (!ns.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) throw new IllegalArgumentException("Bad identifier " + ns + ":" + path);
		field_13353 = ns;
		field_13355 = path;
	}

	public class_2960(String id) { this(id.indexOf(':') > 0 ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }

	public static class_2960 method_12829(String id) {
		try { return new class_2960(id); } catch (IllegalArgumentException e) { return null; }
	}

	public String method_12836() { return field_13353; }
	public String method_12832() { return field_13355; }
	public String toString() { return field_13353 + ":" + field_13355; }
	public boolean equals(Object o) { return o instanceof class_2960 i && toString().equals(i.toString()); }
	public int hashCode() { return toString().hashCode(); }
}
