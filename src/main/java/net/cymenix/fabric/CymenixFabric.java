/*
 * Main Fabric entrypoint that wires the shared code up in a fixed order. Blocks and items come
 * first, then the entity types and menus that read them. After that it loads the song library from
 * the game directory and registers the server packet receivers and the loot hooks.
 */
package net.cymenix.fabric;

import net.cymenix.core.library.SongLibrary;
import net.cymenix.core.network.CymenixNetworking;
import net.cymenix.core.registry.EntityTypeRegistry;
import net.cymenix.core.registry.ObjectRegistry;
import net.cymenix.core.registry.ScreenHandlerTypesRegistry;
import net.cymenix.fabric.loot.CymenixFabricLoot;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class CymenixFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ObjectRegistry.register();
        EntityTypeRegistry.register();
        ScreenHandlerTypesRegistry.register();
        SongLibrary.load(FabricLoader.getInstance().getGameDir());
        CymenixNetworking.registerServerReceivers();
        CymenixFabricLoot.register();
    }
}
