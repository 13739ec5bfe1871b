// Stand-in for Minecraft's DrawContext (yarn net.minecraft.client.gui.DrawContext): records draws, positions after the matrix translation.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Text(String text, int x, int y, int color, boolean shadow) {}
    public record Fill(int x1, int y1, int x2, int y2, int color) {}
    public record Texture(class_2960 id, int x, int y, float u, float v, int width, int height) {}
    public record Item(class_1799 stack, int x, int y) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<Fill> fills = new ArrayList<>();
    public final List<Texture> textures = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    private int tx(int x) { return Math.round(x + matrices.translation()[0]); }
    private int ty(int y) { return Math.round(y + matrices.translation()[1]); }

    public class_4587 method_51448() { return matrices; }

    public int method_51433(class_327 tr, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, tx(x), ty(y), color, shadow));
        return x + tr.method_1727(text) + (shadow ? 1 : 0);
    }

    public int method_51439(class_327 tr, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(tr, text.getString(), x, y, color, shadow);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(tx(x1), ty(y1), tx(x2), ty(y2), color));
    }

    /**
     * texWidth and texHeight are ignored and not recorded here, while Minecraft's DrawContext uses
     * them to turn u and v into texture coordinates.
     */
    public void method_25290(class_2960 id, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        textures.add(new Texture(id, tx(x), ty(y), u, v, width, height));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) items.add(new Item(stack, tx(x), ty(y)));
    }

    public void method_51432(class_327 tr, class_1799 stack, int x, int y, String countLabel) {
        if (stack.method_7960() || (stack.method_7947() == 1 && countLabel == null)) return;
        String s = countLabel == null ? String.valueOf(stack.method_7947()) : countLabel;
        method_51433(tr, s, x + 19 - 2 - tr.method_1727(s), y + 6 + 3, 0xFFFFFF, true);
    }

    /**
     * Only the text is recorded, shifted by 12 and -12; Minecraft's DrawContext also draws a
     * tooltip background and keeps the tooltip inside the screen.
     */
    public void method_51438(class_327 tr, class_2561 text, int x, int y) {
        method_51439(tr, text, x + 12, y - 12, 0xFFFFFF, true);
    }
}
