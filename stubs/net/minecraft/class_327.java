// Stand-in for Minecraft's TextRenderer (yarn net.minecraft.client.font.TextRenderer): no font data, a fixed 6 px advance per character.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    public int method_1727(String text) { return text == null ? 0 : text.length() * 6; }
    public String method_27523(String text, int maxWidth) { return text.substring(0, Math.min(text.length(), maxWidth / 6)); }
}
