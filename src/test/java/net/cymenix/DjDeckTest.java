/*
 * Checks the DJ deck end to end: placed with the player's yaw at 90 it faces the asserted
 * direction. Its slot keeps one disc from a two-disc stack, saved data restores that disc while
 * empty data clears it, and breaking the block drops the disc once.
 */
package net.cymenix;

import static org.junit.jupiter.api.Assertions.*;

import net.cymenix.core.block.DjDeckBlock;
import net.cymenix.core.block.DjDeckBlockEntity;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class DjDeckTest {
    @Test
    void deckFacesPlayerHoldsOneDiscSavesItAndDropsItWhenBroken() {
        Game g = new Game();
        class_2338 pos = new class_2338(0, 0, 0);
        g.player.method_36456(90);
        g.use("cymenix:dj_deck", pos);
        assertEquals(class_2350.field_11034, g.world.method_8320(pos).method_11654(DjDeckBlock.FACING));
        DjDeckBlockEntity deck = g.at(pos);
        // A stack of two goes in; the deck's stored disc has a count of one.
        deck.method_5447(0, new class_1799(Game.item("minecraft:music_disc_cat"), 2));
        assertEquals(1, deck.getDisc().method_7947());
        DjDeckBlockEntity loaded = new DjDeckBlockEntity(pos, g.world.method_8320(pos));
        loaded.method_11014(deck.method_38244());
        assertEquals(Game.item("minecraft:music_disc_cat"), loaded.getDisc().method_7909());
        loaded.method_11014(new class_2487());
        assertTrue(loaded.getDisc().method_7960());
        g.breakBlock(pos);
        assertEquals(1, g.count("minecraft:music_disc_cat"));
    }
}
