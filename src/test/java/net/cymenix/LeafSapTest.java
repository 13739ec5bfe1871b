/*
 * Checks that the mod's MODIFY loot listener adds exactly one entry to field_943 of the built-in
 * oak leaves table, and that rolling it gives only single cymenix:sap stacks at a low rate. It
 * also checks that the stone table and a data-pack copy of the leaves table come back with
 * field_943 empty.
 */
package net.cymenix;

import static net.fabricmc.fabric.api.loot.v2.LootTableSource.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class LeafSapTest {
    @Test
    void sapPoolGoesOnlyToBuiltInLeafTables() {
        // The Game is built only for its side effects and then dropped, since the listener this
        // test fires must already be registered.
        new Game();
        class_52 leaves = modified("minecraft:blocks/oak_leaves", VANILLA);
        assertEquals(1, leaves.field_943.size());
        class_47 ctx = new class_47(new Random(42));
        List<class_1799> drops = new ArrayList<>();
        // A fixed seed of 42 makes the 5000 rolls repeat exactly. The bounds below allow 26 to 249
        // sap stacks, which is about 0.5% to 5% per roll.
        for (int i = 0; i < 5000; i++) leaves.method_320(ctx, drops::add);
        assertTrue(drops.stream().allMatch(s -> s.method_7909() == Game.item("cymenix:sap") && s.method_7947() == 1));
        assertTrue(drops.size() > 25 && drops.size() < 250, "sap drops: " + drops.size());
        assertTrue(modified("minecraft:blocks/stone", VANILLA).field_943.isEmpty());
        assertTrue(modified("minecraft:blocks/oak_leaves", DATA_PACK).field_943.isEmpty());
    }

    private static class_52 modified(String id, LootTableSource source) {
        class_52.class_53 builder = class_52.method_324();
        // Fires every listener on a fresh builder, so whatever field_943 holds after building came
        // only from them.
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960(id), builder, source);
        return builder.method_338();
    }
}
