/*
 * Hooks Fabric's loot-table modify event to append the leaf sap pool to leaf loot tables.
 */
package net.cymenix.fabric.loot;

import net.cymenix.core.loot.LeafSapLoot;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;

public final class CymenixFabricLoot {
    private CymenixFabricLoot() {}

    public static void register() {
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Only built-in tables are changed; tables supplied by data packs keep their own
            // contents.
            if (!source.isBuiltin()) return;
            if (!LeafSapLoot.isLeafTable(id)) return;
            tableBuilder.method_336(LeafSapLoot.sapPool());
        });
    }
}
