// Stand-in for yarn net.minecraft.advancement.AdvancementProgress.
package net.minecraft;

import java.util.*;

public class class_167 {
	private final Set<String> criteria = new LinkedHashSet<>(), obtained = new LinkedHashSet<>();
	private String[][] field_1161 = {};

	public void method_727(Map<String, ?> criteria, String[][] requirements) { this.criteria.addAll(criteria.keySet()); field_1161 = requirements; }
	public boolean method_743(String c) { return criteria.contains(c) && obtained.add(c); }
	public boolean method_740() { return field_1161.length > 0 && Arrays.stream(field_1161).allMatch(r -> Arrays.stream(r).anyMatch(obtained::contains)); }
	public Iterable<String> method_734() { return obtained; }
}
