// Stand-in for Minecraft's Screen (yarn net.minecraft.client.gui.screen.Screen): children, drawables, init, input.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
    protected final class_2561 field_22785;
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789, field_22790;

    protected class_437(class_2561 title) { field_22785 = title; }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        field_22786.clear();
        field_33816.clear();
        method_25426();
    }

    protected void method_25426() {}
    public void method_25393() {}
    public void method_25432() {}

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        field_33816.add(child);
        field_22786.add(child);
        return child;
    }

    protected void method_37066(class_364 child) {
        field_33816.remove(child);
        field_22786.remove(child);
    }

    public List<? extends class_364> method_25396() { return field_22786; }

    /**
     * A flat fill stands in for Minecraft's background, which is a gradient inside a world and a
     * textured backdrop outside one.
     */
    public void method_25420(class_332 context) { context.method_25294(0, 0, field_22789, field_22790, 0xC0101010); }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 d : field_33816) d.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * The clicked child is not made focused or dragging here, unlike Minecraft's Screen.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 c : List.copyOf(field_22786)) if (c.method_25402(mouseX, mouseY, button)) return true;
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        for (class_364 c : field_22786) if (c.method_25405(mouseX, mouseY)) return c.method_25401(mouseX, mouseY, amount);
        return false;
    }
}
