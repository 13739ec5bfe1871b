/*
 * Opens the dj_deck and speaker_controller screens through Game, and checks the menus, the
 * screens, the advancement granted on first use and the EMI exclusion bounds each screen reports.
 * It also checks which items the controller's disc slot accepts and how shift-clicks move them.
 * The last test checks that the controller list draws only three speaker rows at a time and
 * scrolls only when the wheel is over it. Each test needs the block placed before `g.use(null,
 * pos)` opens it.
 */
package net.cymenix;

import static org.junit.jupiter.api.Assertions.*;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.widget.Bounds;
import dev.emi.emi.registry.EmiExclusionAreas;
import java.util.List;
import net.cymenix.core.advancement.CymenixAdvancements;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.client.screen.*;
import net.cymenix.core.screen.*;
import net.cymenix.core.speaker.SpeakerPairing;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MenusTest {
    /**
     * Controller position that every speaker in this file links to.
     */
    static final class_2338 C = new class_2338(0, 0, 0);

    /**
     * Places n speakers in a row along x from 10 at y 1, z -3, and links each one wirelessly to C.
     * A controller must already stand at C, or the assert fails.
     */
    static void speakers(Game g, int n) {
        for (int i = 0; i < n; i++) {
            class_2338 p = new class_2338(10 + i, 1, -3);
            g.use("cymenix:speaker", p);
            assertTrue(SpeakerPairing.linkWireless(g.world, p, C, g.player));
        }
    }

    @Test
    void deckAndControllerOpenMenusScreensAndEmiBounds() {
        Game g = new Game();
        EmiExclusionAreas emi = new EmiExclusionAreas();
        // Runs each EMI plugin found by the loader against this local registry, so `getExclusion`
        // returns the mod's bounds.
        FabricLoader.getInstance().getEntrypoints("emi", EmiPlugin.class).forEach(p -> p.register(emi));
        class_2338 deck = new class_2338(2, 0, 0);
        g.use("cymenix:dj_deck", deck);
        // With no item, the use call opens the deck that was just placed.
        g.use(null, deck);
        assertInstanceOf(DjDeckMenu.class, g.player.field_7512);
        assertInstanceOf(DjDeckScreen.class, g.client.field_1755);
        // Opening the deck must complete the mod's root advancement for this player.
        assertTrue(g.player.method_14236().method_12882(g.server.method_3851().method_12896(CymenixAdvancements.ROOT)).method_740());
        assertEquals(List.of(new Bounds(93, 46, 240, 172)), emi.getExclusion(g.client.field_1755));
        g.use("cymenix:speaker_controller", C);
        speakers(g, 2);
        // The controller is opened only after pairing, so the menu data sent with it already holds
        // both rows.
        g.use(null, C);
        List<class_2338> rows = ((SpeakerControllerMenu) g.player.field_7512).getSpeakerRows().stream().map(r -> r.pos()).toList();
        assertEquals(2, rows.size());
        assertTrue(rows.containsAll(List.of(new class_2338(10, 1, -3), new class_2338(11, 1, -3))));
        SpeakerControllerScreen screen = (SpeakerControllerScreen) g.client.field_1755;
        // The client screen's menu must list the same positions in the same order as the player's
        // open menu.
        assertEquals(rows, screen.method_17577().getSpeakerRows().stream().map(r -> r.pos()).toList());
        // The controller panel's exclusion starts at y -8 and is 280 tall, against 46 and 172 for
        // the deck, but it has the same x and width.
        assertEquals(List.of(new Bounds(93, -8, 240, 280)), emi.getExclusion(screen));
    }

    @Test
    void controllerSlotTakesOneDiscAndShiftClickMovesIt() {
        Game g = new Game();
        g.use("cymenix:speaker_controller", C);
        g.use(null, C);
        class_1703 menu = g.player.field_7512;
        // Slot 0 of the controller menu is the disc slot checked below.
        class_1735 slot = menu.field_7761.get(0);
        for (String id : List.of("cymenix:custom_disc", "cymenix:blank_disc", "minecraft:music_disc_cat"))
            assertTrue(slot.method_7680(new class_1799(Game.item(id))), id);
        assertFalse(slot.method_7680(new class_1799(Game.item("cymenix:speaker_link"))));
        class_1661 inv = g.player.method_31548();
        // Puts a stack of 5 blank discs in player inventory slot 9.
        inv.method_5447(9, new class_1799(Game.item("cymenix:blank_disc"), 5));
        // Shift-clicking menu slot 1 moves just one disc into the controller, so 5 becomes 1 in
        // the controller and 4 in the inventory.
        menu.method_7601(g.player, 1);
        assertEquals(1, g.<SpeakerControllerBlockEntity>at(C).getDisc().method_7947());
        assertEquals(4, inv.method_5438(9).method_7947());
        // Shift-clicking the disc slot sends the single disc back, so it merges into the stack of
        // 4 again.
        menu.method_7601(g.player, 0);
        assertTrue(g.<SpeakerControllerBlockEntity>at(C).getDisc().method_7960());
        assertEquals(5, inv.method_5438(9).method_7947());
        SpeakerControllerScreen screen = (SpeakerControllerScreen) g.client.field_1755;
        class_1735 shown = screen.method_17577().field_7761.get(0);
        shown.method_7673(new class_1799(Game.item("minecraft:music_disc_cat")));
        class_332 context = new class_332();
        // Points the mouse 8 pixels in from the slot's corner on the client copy. The rendered
        // text must then include the disc's name.
        screen.method_25394(context, screen.cymenix$panelLeft() + shown.field_7873 + 8, screen.cymenix$panelTop() + shown.field_7872 + 8, 0);
        assertTrue(context.texts.stream().anyMatch(t -> t.text().equals(shown.method_7677().method_7964().getString())));
    }

    @Test
    void controllerScreenDrawsRowsEmptyTextAndScrolls() {
        Game g = new Game();
        g.use("cymenix:speaker_controller", C);
        g.use(null, C);
        // With no speakers paired, the list shows its empty text instead of rows.
        assertTrue(Game.draw(g.client.field_1755).contains("No speakers paired"));
        speakers(g, 5);
        // The controller is opened again so the menu picks up the five speakers paired since it
        // was first opened.
        g.use(null, C);
        SpeakerControllerScreen screen = (SpeakerControllerScreen) g.client.field_1755;
        List<SpeakerControllerMenuData.SpeakerRow> rows = screen.method_17577().getSpeakerRows();
        List<String> texts = Game.draw(screen);
        assertFalse(texts.contains("No speakers paired"));
        // Only three of the five rows are drawn. Each row shows the default "100%" volume and
        // "72b" radius, so each string appears three times.
        assertEquals(3, texts.stream().filter("100%"::equals).count());
        assertEquals(3, texts.stream().filter("72b"::equals).count());
        for (int i = 0; i < 5; i++)
            assertEquals(i < 3, texts.contains("B " + rows.get(i).pos().method_10263() + ",1,"), "row " + i);
        // A scroll at (10, 10) is outside the list and must change nothing that gets drawn.
        screen.method_25401(10, 10, -1);
        assertEquals(texts, Game.draw(screen));
        // A scroll over the list at (134, 71) is handled and moves the window down, so row 3 shows
        // and row 0 is gone.
        assertTrue(screen.method_25401(134, 71, -1));
        texts = Game.draw(screen);
        assertTrue(texts.contains("B " + rows.get(3).pos().method_10263() + ",1,"));
        assertFalse(texts.contains("B " + rows.get(0).pos().method_10263() + ",1,"));
    }
}
