// Stand-in for yarn net.minecraft.sound.SoundCategory.
package net.minecraft;

public enum class_3419 { field_15250, field_15247 }
