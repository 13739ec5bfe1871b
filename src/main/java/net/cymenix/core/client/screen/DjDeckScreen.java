package net.cymenix.core.client.screen;

import net.cymenix.core.screen.DjDeckMenu;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * DJ deck GUI: the generic container texture cut to one slot row over the player inventory.
 */
public class DjDeckScreen extends class_465<DjDeckMenu> implements CymenixPanelScreen {

    private static final class_2960 TEXTURE =
            new class_2960("minecraft", "textures/gui/container/generic_54.png");

    public DjDeckScreen(DjDeckMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
        // One 18 px row plus the 114 px of borders, labels and inventory.
        this.field_2779 = 132;
        // 132 - 94 = 38 px from the top for the inventory label.
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    public int cymenix$panelLeft() {
        return this.field_2776;
    }

    @Override
    public int cymenix$panelTop() {
        return this.field_2800;
    }

    @Override
    public int cymenix$panelWidth() {
        return this.field_2792;
    }

    @Override
    public int cymenix$panelHeight() {
        return this.field_2779;
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        // The texture's top 35 px hold the title and the first slot row; its inventory part starts
        // at v=126.
        graphics.method_25290(TEXTURE, this.field_2776, this.field_2800, 0.0F, 0.0F, this.field_2792, 35, 256, 256);
        // Drawn right under the first 35 px and 96 px tall, so the two pieces make one panel.
        graphics.method_25290(TEXTURE, this.field_2776, this.field_2800 + 35, 0.0F, 126.0F, this.field_2792, 96, 256, 256);
    }
}
