// Stand-in for yarn net.minecraft.loot.provider.number.LootNumberProvider.
package net.minecraft;

public interface class_5658 {
	float method_32454(class_47 ctx);
	default int method_366(class_47 ctx) { return Math.round(method_32454(ctx)); }
}
