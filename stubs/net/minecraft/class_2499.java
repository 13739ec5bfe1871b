// Stand-in for yarn net.minecraft.nbt.NbtList.
package net.minecraft;

import java.util.*;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
	private final List<class_2520> field_11550 = new ArrayList<>();
	private byte field_11551;

	public byte method_10711() { return 9; }
	public byte method_10601() { return field_11551; }
	public class_2520 get(int i) { return field_11550.get(i); }
	public int size() { return field_11550.size(); }
	public class_2520 set(int i, class_2520 e) { return field_11550.set(i, e); }

	/**
	 * The game's list rejects an element of another type; this stub accepts any and keeps the type
	 * of the last one added.
	 */
	public void add(int i, class_2520 e) {
		field_11551 = e.method_10711();
		field_11550.add(i, e);
	}

	public class_2520 remove(int i) { return field_11550.remove(i); }

	public class_2487 method_10602(int i) { return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487(); }

	public class_2520 method_10707() {
		class_2499 l = new class_2499();
		for (class_2520 e : field_11550) l.add(e.method_10707());
		return l;
	}
}
