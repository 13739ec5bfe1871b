// Stand-in for yarn net.minecraft.util.Formatting: the colours used.
package net.minecraft;

public enum class_124 { field_1060, field_1061, field_1075, field_1080, field_1054 }
