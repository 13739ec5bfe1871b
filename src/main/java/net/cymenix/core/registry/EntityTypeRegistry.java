/*
 * Queues four entries under the "cymenix" namespace in one deferred register. Each entry pairs a
 * block entity constructor with the matching block supplier from ObjectRegistry. That block
 * supplier is read inside a lambda, so it is only resolved when the register is submitted.
 * CymenixFabric calls ObjectRegistry.register() before register() here, so the blocks are queued
 * first.
 */
package net.cymenix.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import net.cymenix.core.block.DjDeckBlockEntity;
import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerCableBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.minecraft.class_2591;
import net.minecraft.class_7924;

public final class EntityTypeRegistry {
    /**
     * Entries added to TYPES are only queued; none reaches the game registry until register()
     * below runs.
     */
    private static final DeferredRegister<class_2591<?>> TYPES = DeferredRegister.create("cymenix", class_7924.field_41255);

    /**
     * The path matches the block's path in ObjectRegistry, so the block and its entry share the id
     * cymenix:dj_deck.
     */
    public static final RegistrySupplier<class_2591<DjDeckBlockEntity>> DJ_DECK_BLOCK_ENTITY = TYPES.register("dj_deck",
            () -> class_2591.class_2592.method_20528(DjDeckBlockEntity::new, ObjectRegistry.DJ_DECK_BLOCK.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<SpeakerBlockEntity>> SPEAKER_BLOCK_ENTITY = TYPES.register("speaker",
            () -> class_2591.class_2592.method_20528(SpeakerBlockEntity::new, ObjectRegistry.SPEAKER_BLOCK.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<SpeakerControllerBlockEntity>> SPEAKER_CONTROLLER_BLOCK_ENTITY = TYPES.register("speaker_controller",
            () -> class_2591.class_2592.method_20528(SpeakerControllerBlockEntity::new, ObjectRegistry.SPEAKER_CONTROLLER_BLOCK.get()).method_11034(null));
    public static final RegistrySupplier<class_2591<SpeakerCableBlockEntity>> SPEAKER_CABLE_BLOCK_ENTITY = TYPES.register("speaker_cable",
            () -> class_2591.class_2592.method_20528(SpeakerCableBlockEntity::new, ObjectRegistry.SPEAKER_CABLE_BLOCK.get()).method_11034(null));

    private EntityTypeRegistry() {
    }

    /**
     * Called once from the mod's main entrypoint, after ObjectRegistry.register().
     */
    public static void register() {
        TYPES.register();
    }
}
