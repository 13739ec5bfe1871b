// Stand-in for yarn net.minecraft.loot.condition.LootCondition and its Builder.
package net.minecraft;

public interface class_5341 extends java.util.function.Predicate<class_47> {
	interface class_210 {
		class_5341 build();
	}
}
