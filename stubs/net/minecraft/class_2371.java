// Stand-in for yarn net.minecraft.util.collection.DefaultedList.
package net.minecraft;

import java.util.*;

public class class_2371<E> extends AbstractList<E> {
	private final List<E> field_11115;
	private final E field_11116;

	protected class_2371(List<E> delegate, E initial) { field_11115 = delegate; field_11116 = initial; }

	public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }
	/**
	 * This list can grow here, while Minecraft's ofSize list has a fixed size, so add and remove
	 * throw there.
	 */
	public static <E> class_2371<E> method_10213(int size, E def) { return new class_2371<>(new ArrayList<>(Collections.nCopies(size, def)), def); }
	public E get(int i) { return field_11115.get(i); }
	public E set(int i, E e) { return field_11115.set(i, Objects.requireNonNull(e)); }
	public void add(int i, E e) { field_11115.add(i, Objects.requireNonNull(e)); }
	public E remove(int i) { return field_11115.remove(i); }
	public int size() { return field_11115.size(); }

	public void clear() {
		if (field_11116 == null) super.clear();
		else for (int i = 0; i < size(); i++) set(i, field_11116);
	}
}
