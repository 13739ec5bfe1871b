// Stand-in for Minecraft's HandledScreen (yarn net.minecraft.client.gui.screen.ingame.HandledScreen), with the mod's invoker mixin applied.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;
import net.cymenix.mixin.client.AbstractContainerScreenInvokerMixin;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T>, AbstractContainerScreenInvokerMixin {
    protected int field_2792 = 176, field_2779 = 166;
    protected int field_25267, field_25268, field_25269, field_25270;
    protected int field_2776, field_2800;
    protected final T field_2797;
    protected final class_2561 field_29347;
    protected class_1735 field_2787;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        field_2797 = handler;
        field_29347 = class_2561.method_43471("container.inventory");
        field_25267 = 8; field_25268 = 6;
        field_25269 = 8; field_25270 = field_2779 - 94;
    }

    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    public T method_17577() { return field_2797; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        RenderSystem.disableDepthTest();
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0.0f);
        field_2787 = null;
        for (class_1735 slot : field_2797.field_7761) {
            if (!slot.method_7682()) continue;
            method_2385(context, slot);
            if (method_2378(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY)) {
                field_2787 = slot;
                method_33285(context, slot.field_7873, slot.field_7872, 0);
            }
        }
        method_2388(context, mouseX, mouseY);
        class_1799 carried = field_2797.method_34255();
        if (!carried.method_7960()) method_2382(context, carried, mouseX - field_2776 - 8, mouseY - field_2800 - 8, null);
        context.method_51448().method_22909();
        RenderSystem.enableDepthTest();
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }

    protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
        double px = pointX - field_2776, py = pointY - field_2800;
        return px >= x - 1 && px < x + width + 1 && py >= y - 1 && py < y + height + 1;
    }

    public static void method_33285(class_332 context, int x, int y, int z) {
        context.method_25294(x, y, x + 16, y + 16, 0x80FFFFFF);
    }

    /**
     * Only the item's name is drawn here; Minecraft's HandledScreen shows the item's full tooltip
     * with its extra lines.
     */
    protected void method_2380(class_332 context, int x, int y) {
        if (field_2797.method_34255().method_7960() && field_2787 != null && field_2787.method_7681())
            context.method_51438(field_22793, field_2787.method_7677().method_7964(), x, y);
    }

    protected void method_2385(class_332 context, class_1735 slot) {
        class_1799 stack = slot.method_7677();
        context.method_51427(stack, slot.field_7873, slot.field_7872);
        context.method_51432(field_22793, stack, slot.field_7873, slot.field_7872, null);
    }

    protected void method_2382(class_332 context, class_1799 stack, int x, int y, String amountText) {
        context.method_51427(stack, x, y);
        context.method_51432(field_22793, stack, x, y, amountText);
    }

    public void cymenix$invokeRenderSlot(class_332 context, class_1735 slot) { method_2385(context, slot); }

    public void cymenix$invokeRenderFloatingItem(class_332 context, class_1799 stack, int x, int y, String text) { method_2382(context, stack, x, y, text); }
}
