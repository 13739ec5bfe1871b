/*
 * Draws the GUI for SpeakerControllerMenu: a play and stop button, a framed list showing a window
 * of the menu's speaker rows, and five small buttons per visible row that send adjust or unpair
 * requests for that row's speaker through CymenixNetworking. The row buttons are tracked in
 * rowButtons and are fully removed and recreated whenever scrollOffset changes or
 * onSpeakerRowsUpdated runs, so they always match the rows on screen. method_25394 runs its own
 * render sequence: it calls method_2389 and method_2388 itself, then draws slots, widgets, the
 * tooltip and the carried item.
 */
package net.cymenix.core.client.screen;

import static net.cymenix.core.screen.SpeakerControllerLayout.*;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.cymenix.core.network.CymenixNetworking;
import net.cymenix.core.screen.SpeakerControllerMenu;
import net.cymenix.core.screen.SpeakerControllerMenuData;
import net.cymenix.core.speaker.SpeakerLinkType;
import net.cymenix.mixin.client.AbstractContainerScreenInvokerMixin;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_465;

/**
 * Speaker controller GUI built from the dispenser texture, with a scrollable list of
 * paired speakers (3 visible rows).
 */
public class SpeakerControllerScreen extends class_465<SpeakerControllerMenu>
        implements CymenixPanelScreen {

    /**
     * Sampled as a 256x256 sheet for the panel edges, the inventory section and the disc slot
     * frame.
     */
    private static final class_2960 TEXTURE =
            new class_2960("minecraft", "textures/gui/container/dispenser.png");

    /**
     * Index of the first visible row, kept between 0 and max(0, rows - MAX_VISIBLE_ROWS) by
     * rebuildRowButtons and the scroll handler.
     */
    private int scrollOffset = 0;
    /**
     * Holds only the per-row buttons, so they can be removed without touching play and stop.
     */
    private final List<class_4185> rowButtons = new ArrayList<>();

    public SpeakerControllerScreen(SpeakerControllerMenu menu, class_1661 inv, class_2561 title) {
        super(menu, inv, title);
        this.field_2792 = PANEL_WIDTH;
        this.field_2779 = PANEL_HEIGHT;
        // Label positions are relative to the panel origin, because method_2388 draws under a
        // translation by field_2776 and field_2800.
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = INV_LABEL_Y;
    }

    /**
     * These accessors report the same origin and size that placement and drawing use; width and
     * height are the layout constants set in the constructor.
     */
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
    protected void method_25426() {
        // The superclass runs first, then every widget is placed as an offset from field_2776 and
        // field_2800.
        super.method_25426();
        // Forgets stale references so that rebuildRowButtons only removes buttons added after this
        // init.
        rowButtons.clear();

        // Each press reads the controller position from the menu at that moment, not at init.
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cymenix.speaker.play"),
                        button -> CymenixNetworking.sendSpeakerControllerPlay(field_2797.getControllerPos()))
                .method_46434(this.field_2776 + PLAY_X, this.field_2800 + PLAY_Y, BUTTON_W, BUTTON_H).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cymenix.speaker.stop"),
                        button -> CymenixNetworking.sendSpeakerControllerStop(field_2797.getControllerPos()))
                .method_46434(this.field_2776 + STOP_X, this.field_2800 + STOP_Y, BUTTON_W, BUTTON_H).method_46431());

        rebuildRowButtons();
    }

    /**
     * Removes all tracked row buttons, clamps scrollOffset, then adds five buttons for each
     * visible row, or fewer rows if the list runs out first.
     */
    private void rebuildRowButtons() {
        for (class_4185 button : rowButtons) {
            method_37066(button);
        }
        rowButtons.clear();

        List<SpeakerControllerMenuData.SpeakerRow> rows = field_2797.getSpeakerRows();
        int maxScroll = Math.max(0, rows.size() - MAX_VISIBLE_ROWS);
        // Handles a list that shrank: with 3 visible rows, 4 rows left and scrollOffset 3,
        // maxScroll is 1 and the offset drops to 1, showing rows 1 to 3.
        scrollOffset = Math.min(scrollOffset, maxScroll);

        for (int i = 0; i < MAX_VISIBLE_ROWS; i++) {
            int idx = scrollOffset + i;
            if (idx >= rows.size()) {
                break;
            }
            SpeakerControllerMenuData.SpeakerRow row = rows.get(idx);
            class_2338 speakerPos = row.pos();
            // The +2 offset puts the buttons inside the row's band; the row text in method_2388
            // uses +5 on the same band.
            int rowY = this.field_2800 + LIST_Y + i * ROW_HEIGHT + 2;
            int buttonX = this.field_2776 + ROW_CONTROLS_X;
            // The five buttons sit at buttonX + k * step for k from 0 to 4.
            int step = ROW_BUTTON_W + ROW_BUTTON_GAP;

            // Each lambda captures this row's speakerPos, so a button keeps acting on that speaker
            // until the next rebuild; - and + change the third argument by 1, < and > change the
            // fourth by 4.
            rowButtons.add(this.method_37063(smallButton("-", buttonX, rowY, () ->
                    CymenixNetworking.sendSpeakerAdjust(field_2797.getControllerPos(), speakerPos, -1, 0))));
            rowButtons.add(this.method_37063(smallButton("+", buttonX + step, rowY, () ->
                    CymenixNetworking.sendSpeakerAdjust(field_2797.getControllerPos(), speakerPos, 1, 0))));
            rowButtons.add(this.method_37063(smallButton("<", buttonX + step * 2, rowY, () ->
                    CymenixNetworking.sendSpeakerAdjust(field_2797.getControllerPos(), speakerPos, 0, -4))));
            rowButtons.add(this.method_37063(smallButton(">", buttonX + step * 3, rowY, () ->
                    CymenixNetworking.sendSpeakerAdjust(field_2797.getControllerPos(), speakerPos, 0, 4))));
            rowButtons.add(this.method_37063(smallButton("x", buttonX + step * 4, rowY, () ->
                    CymenixNetworking.sendSpeakerUnpair(field_2797.getControllerPos(), speakerPos))));
        }
    }

    /**
     * Called when the row list changes; the rebuild also clamps scrollOffset to the new size.
     */
    public void onSpeakerRowsUpdated() {
        rebuildRowButtons();
    }

    private static class_4185 smallButton(String label, int x, int y, Runnable action) {
        return class_4185.method_46430(class_2561.method_43470(label), button -> action.run())
                .method_46434(x, y, ROW_BUTTON_W, ROW_BUTTON_H)
                .method_46431();
    }

    /**
     * Consumes wheel events only inside the list rectangle. A delta of 1.0 moves the window up one
     * row and -1.0 moves it down one row, clamped to 0..maxScroll. The (int) cast turns a delta of
     * 0.5 into 0, so no movement. It returns true inside the list even when nothing moved.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double delta) {
        int listX = this.field_2776 + LIST_X;
        int listY = this.field_2800 + LIST_Y;
        if (mouseX >= listX && mouseX < listX + LIST_W && mouseY >= listY && mouseY < listY + LIST_H) {
            int maxScroll = Math.max(0, field_2797.getSpeakerRows().size() - MAX_VISIBLE_ROWS);
            int next = Math.max(0, Math.min(maxScroll, scrollOffset - (int) delta));
            if (next != scrollOffset) {
                scrollOffset = next;
                rebuildRowButtons();
            }
            return true;
        }
        return super.method_25401(mouseX, mouseY, delta);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.field_2776;
        int y = this.field_2800;
        int w = this.field_2792;

        // Draws the top 4-pixel strip, stretches the side edges (texture columns 0 and 172) down
        // to the inventory section, fills the interior grey, then draws the inventory art, the
        // disc slot frame and the bordered list box.
        int invTop = y + INV_SECTION_Y;
        graphics.method_25290(TEXTURE, x, y, 0.0F, 0.0F, w, 4, 256, 256);
        // Skips the stretched edges when INV_SECTION_Y is 4 or less, which would give a height of
        // zero or below.
        if (invTop > y + 4) {
            graphics.method_25290(TEXTURE, x, y + 4, 0.0F, 4.0F, 4, invTop - y - 4, 256, 256);
            graphics.method_25290(TEXTURE, x + w - 4, y + 4, 172.0F, 4.0F, 4, invTop - y - 4, 256, 256);
            graphics.method_25294(x + 4, y + 4, x + w - 4, invTop, 0xFFC6C6C6);
        }
        graphics.method_25290(TEXTURE, x, invTop, INV_TEXTURE_U, INV_TEXTURE_V, w, INV_TEXTURE_H, 256, 256);
        graphics.method_25290(TEXTURE, x + DISC_SLOT_X - 1, y + DISC_SLOT_Y - 1, 7.0F, 83.0F, 18, 18, 256, 256);

        int listX = x + LIST_X;
        int listY = y + LIST_Y;
        graphics.method_25294(listX - 1, listY - 1, listX + LIST_W + 1, listY + LIST_H + 1, 0xFF8B8B8B);
        graphics.method_25294(listX, listY, listX + LIST_W, listY + LIST_H, 0xFF505050);
    }

    @Override
    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
        graphics.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0x404040, false);
        graphics.method_51439(this.field_22793, this.field_29347, this.field_25269, this.field_25270, 0x404040, false);
        graphics.method_51439(this.field_22793, class_2561.method_43471("gui.cymenix.speaker.disc_slot"), 138, 10, 0x404040, false);
        graphics.method_51439(this.field_22793, class_2561.method_43471("gui.cymenix.speaker.list_header"), LIST_X, LIST_HEADER_Y, 0x404040, false);

        List<SpeakerControllerMenuData.SpeakerRow> rows = field_2797.getSpeakerRows();
        // With no rows, a placeholder message is drawn and the row loop is skipped.
        if (rows.isEmpty()) {
            graphics.method_51439(this.field_22793, class_2561.method_43471("gui.cymenix.speaker.no_paired"), 12, 78, 0xA0A0A0, false);
            return;
        }
        for (int i = 0; i < MAX_VISIBLE_ROWS; i++) {
            int idx = scrollOffset + i;
            if (idx >= rows.size()) {
                break;
            }
            SpeakerControllerMenuData.SpeakerRow row = rows.get(idx);
            int rowY = LIST_Y + i * ROW_HEIGHT + 5;
            // Any link type other than WIRED is labelled "B".
            String link = row.linkType() == SpeakerLinkType.WIRED ? "W" : "B";
            class_2338 speakerPos = row.pos();
            // For example, a volumeScale of 0.75 becomes 75 and is shown as "75%".
            int volPct = Math.round(row.volumeScale() * 100.0f);
            int maxCoordW = 47;
            String coords = this.field_22793.method_27523(
                    link + " " + speakerPos.method_10263() + "," + speakerPos.method_10264() + "," + speakerPos.method_10260(),
                    maxCoordW);
            String vol = volPct + "%";
            String rng = row.silentRadius() + "b";
            graphics.method_51433(this.field_22793, coords, 12, rowY, 0xE8E8E8, false);
            // Subtracting the text width from the column's right edge right-aligns volume and
            // range in their columns.
            graphics.method_51433(this.field_22793, vol, ROW_VOL_X + ROW_VOL_COL_W - this.field_22793.method_1727(vol), rowY, 0xE8E8E8, false);
            graphics.method_51433(this.field_22793, rng, ROW_RNG_X + ROW_RNG_COL_W - this.field_22793.method_1727(rng), rowY, 0xA0A0A0, false);
        }
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        this.method_25420(graphics);
        // Depth testing stays off for the whole sequence and is turned back on at the end.
        RenderSystem.disableDepthTest();
        method_2389(graphics, partialTick, mouseX, mouseY);
        graphics.method_51448().method_22903();
        // Labels and slots use coordinates relative to the panel, so the pose is translated to the
        // panel origin until the pop below.
        graphics.method_51448().method_46416(this.field_2776, this.field_2800, 0.0f);
        method_2388(graphics, mouseX, mouseY);
        // Cleared every frame, so a slot from an earlier frame is not kept once the mouse leaves
        // all slots.
        this.field_2787 = null;
        for (class_1735 slot : this.field_2797.field_7761) {
            if (slot.method_7682()) {
                ((AbstractContainerScreenInvokerMixin) this).cymenix$invokeRenderSlot(graphics, slot);
                // Records and highlights the hovered slot for its tooltip, as base render does.
                if (this.method_2378(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY)) {
                    this.field_2787 = slot;
                    method_33285(graphics, slot.field_7873, slot.field_7872, 0);
                }
            }
        }
        // Popped before the widgets are drawn, because the buttons were placed in absolute screen
        // coordinates.
        graphics.method_51448().method_22909();
        renderWidgets(graphics, mouseX, mouseY, partialTick);
        this.method_2380(graphics, mouseX, mouseY);
        class_1799 carried = this.field_2797.method_34255();
        if (!carried.method_7960()) {
            // A count string is passed only for stacks of more than one; otherwise null.
            String count = carried.method_7947() > 1 ? String.valueOf(carried.method_7947()) : null;
            ((AbstractContainerScreenInvokerMixin) this).cymenix$invokeRenderFloatingItem(graphics, carried, mouseX - 8, mouseY - 8, count);
        }
        RenderSystem.enableDepthTest();
    }

    /**
     * Draws every child that is a class_4068, in the order method_25396 returns them.
     */
    private void renderWidgets(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        for (class_364 child : method_25396()) {
            if (child instanceof class_4068 renderable) {
                renderable.method_25394(graphics, mouseX, mouseY, partialTick);
            }
        }
    }
}
