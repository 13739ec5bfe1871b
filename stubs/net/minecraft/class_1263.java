// Stand-in for yarn net.minecraft.inventory.Inventory, with Clearable's clear.
package net.minecraft;

public interface class_1263 {
	int method_5439();
	boolean method_5442();
	class_1799 method_5438(int slot);
	class_1799 method_5434(int slot, int amount);
	class_1799 method_5441(int slot);
	void method_5447(int slot, class_1799 stack);
	void method_5431();
	boolean method_5443(class_1657 player);
	void method_5448();
	default int method_5444() { return 64; }
	default boolean method_5437(int slot, class_1799 stack) { return true; }

	static boolean method_49105(class_2586 be, class_1657 player) {
		class_2338 p = be.method_11016();
		return be.method_10997() != null && be.method_10997().method_8321(p) == be && player.method_5649(p.method_10263() + 0.5, p.method_10264() + 0.5, p.method_10260() + 0.5) <= 64;
	}
}
