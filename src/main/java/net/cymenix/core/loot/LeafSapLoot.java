/*
 * Picks the vanilla leaf loot tables that get an extra sap pool, and builds that pool. isLeafTable
 * accepts only ids in the minecraft namespace of the form blocks/<kind>_leaves with <kind> among
 * the listed kinds; sapPool returns a pool builder with one roll of the SAP item under a 0.02
 * chance condition.
 */
package net.cymenix.core.loot;

import java.util.Set;

import net.cymenix.core.registry.ObjectRegistry;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public final class LeafSapLoot {
    private static final Set<String> LEAVES = Set.of("oak", "spruce", "birch", "jungle", "acacia", "dark_oak",
            "mangrove", "cherry", "azalea", "flowering_azalea");

    private LeafSapLoot() {}

    public static boolean isLeafTable(class_2960 id) {
        String path = id.method_12832();
        // minecraft:blocks/dark_oak_leaves strips to dark_oak and matches; blocks/leaves fails the
        // _leaves suffix test before any substring is taken.
        return id.method_12836().equals("minecraft") && path.startsWith("blocks/") && path.endsWith("_leaves")
                && LEAVES.contains(path.substring("blocks/".length(), path.length() - "_leaves".length()));
    }

    /**
     * One roll of sap with a 2% chance.
     */
    public static class_55.class_56 sapPool() {
        return class_55.method_347()
                .method_352(class_44.method_32448(1))
                .method_351(class_77.method_411(ObjectRegistry.SAP.get()))
                .method_840(class_219.method_932(0.02F));
    }
}
