// Stand-in for Minecraft's ClickableWidget (yarn net.minecraft.client.gui.widget.ClickableWidget): bounds, message, clicks.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    protected int field_22760, field_22761, field_22758, field_22759;
    protected class_2561 field_22754;
    public boolean field_22763 = true, field_22764 = true;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x; field_22761 = y; field_22758 = width; field_22759 = height; field_22754 = message;
    }

    public int method_46426() { return field_22760; }
    public int method_46427() { return field_22761; }
    public int method_25368() { return field_22758; }
    public int method_25364() { return field_22759; }
    public class_2561 method_25369() { return field_22754; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22764) method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    public void method_25348(double mouseX, double mouseY) {}

    /**
     * No click sound is played before method_25348 here, unlike Minecraft's ClickableWidget.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !method_25405(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public boolean method_25405(double x, double y) {
        return field_22763 && field_22764 && x >= field_22760 && y >= field_22761 && x < field_22760 + field_22758 && y < field_22761 + field_22759;
    }
}
