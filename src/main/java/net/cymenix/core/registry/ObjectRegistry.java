/*
 * Queues the mod's blocks, their block items, standalone items and one recipe serializer, all
 * under "cymenix", in three deferred registers. Each block item's supplier reads its block's
 * supplier, and EntityTypeRegistry and the menus read these public suppliers too. For that reason
 * register() submits BLOCKS first. Nothing here exists in the game registries until register()
 * runs.
 */
package net.cymenix.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;
import net.cymenix.core.block.DjDeckBlock;
import net.cymenix.core.block.SpeakerBlock;
import net.cymenix.core.block.SpeakerCableBlock;
import net.cymenix.core.block.SpeakerControllerBlock;
import net.cymenix.core.item.BlankMusicDiscItem;
import net.cymenix.core.item.CustomDiscItem;
import net.cymenix.core.item.SpeakerLinkItem;
import net.cymenix.core.item.SpeakerWireItem;
import net.cymenix.core.recipe.DiscCopyRecipe;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1865;
import net.minecraft.class_2248;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

public final class ObjectRegistry {
    private static final DeferredRegister<class_2248> BLOCKS = DeferredRegister.create("cymenix", class_7924.field_41254);
    private static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("cymenix", class_7924.field_41197);
    /**
     * Holds the one recipe serializer entry, which hands back DiscCopyRecipe's shared SERIALIZER
     * instead of building a new one.
     */
    private static final DeferredRegister<class_1865<?>> RECIPE_SERIALIZERS = DeferredRegister.create("cymenix", class_7924.field_41216);

    /**
     * Every block is built from the same settings call, with no further settings chained.
     */
    public static final RegistrySupplier<class_2248> DJ_DECK_BLOCK = BLOCKS.register("dj_deck", () -> new DjDeckBlock(class_4970.class_2251.method_9637()));
    public static final RegistrySupplier<class_2248> SPEAKER_BLOCK = BLOCKS.register("speaker", () -> new SpeakerBlock(class_4970.class_2251.method_9637()));
    public static final RegistrySupplier<class_2248> SPEAKER_CONTROLLER_BLOCK = BLOCKS.register("speaker_controller", () -> new SpeakerControllerBlock(class_4970.class_2251.method_9637()));
    public static final RegistrySupplier<class_2248> SPEAKER_CABLE_BLOCK = BLOCKS.register("speaker_cable", () -> new SpeakerCableBlock(class_4970.class_2251.method_9637()));

    /**
     * Block items reuse their block's path, so a placed block and its item share an id such as
     * cymenix:dj_deck.
     */
    public static final RegistrySupplier<class_1792> DJ_DECK_ITEM = ITEMS.register("dj_deck", () -> new class_1747(DJ_DECK_BLOCK.get(), new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> SPEAKER_ITEM = ITEMS.register("speaker", () -> new class_1747(SPEAKER_BLOCK.get(), new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> SPEAKER_CONTROLLER_ITEM = ITEMS.register("speaker_controller", () -> new class_1747(SPEAKER_CONTROLLER_BLOCK.get(), new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> SPEAKER_WIRE = ITEMS.register("speaker_wire", () -> new SpeakerWireItem(new class_1792.class_1793()));
    public static final RegistrySupplier<class_1792> SPEAKER_LINK = ITEMS.register("speaker_link", () -> new SpeakerLinkItem(new class_1792.class_1793()));
    /**
     * Only the custom disc chains method_7889 with 1 on its settings; the other items keep the
     * default settings.
     */
    public static final RegistrySupplier<class_1792> CUSTOM_DISC = ITEMS.register("custom_disc", () -> new CustomDiscItem(new class_1792.class_1793().method_7889(1)));
    public static final RegistrySupplier<class_1792> BLANK_DISC = ITEMS.register("blank_disc", () -> new BlankMusicDiscItem(new class_1792.class_1793()));
    /**
     * A plain item with no class of its own; DiscCopyRecipeTest puts it in a grid that the copy
     * recipe must refuse.
     */
    public static final RegistrySupplier<class_1792> SAP = ITEMS.register("sap", () -> new class_1792(new class_1792.class_1793()));

    /**
     * DiscCopyRecipeTest finds its serializer through the "type" field of the disc_copy recipe
     * JSON, so that field has to name an entry registered here.
     */
    public static final RegistrySupplier<class_1865<DiscCopyRecipe>> DISC_COPY_SERIALIZER = RECIPE_SERIALIZERS.register("disc_copy", () -> DiscCopyRecipe.SERIALIZER);

    private ObjectRegistry() {
    }

    /**
     * BLOCKS goes first because the ITEMS suppliers, and later EntityTypeRegistry's, read block
     * suppliers.
     */
    public static void register() {
        BLOCKS.register();
        ITEMS.register();
        RECIPE_SERIALIZERS.register();
    }
}
