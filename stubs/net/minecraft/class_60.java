// Stand-in for yarn net.minecraft.loot.LootManager: a marker (no loot data is loaded here).
package net.minecraft;

public class class_60 {}
