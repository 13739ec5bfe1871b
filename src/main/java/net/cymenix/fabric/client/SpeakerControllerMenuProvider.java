/*
 * Fabric adapter for a speaker controller block entity, built the same way as DjDeckMenuProvider.
 * Fabric asks it for the title, the server menu and the opening buffer. Each call forwards to
 * SpeakerControllerMenuData with the block entity fixed at construction, so a provider always
 * opens the same controller.
 */
package net.cymenix.fabric.client;

import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.screen.SpeakerControllerMenuData;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Fabric extended screen handler factory over SpeakerControllerMenuData.
 */
public class SpeakerControllerMenuProvider implements ExtendedScreenHandlerFactory {
    private final SpeakerControllerBlockEntity blockEntity;

    public SpeakerControllerMenuProvider(SpeakerControllerBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    @Override
    public class_2561 method_5476() {
        return SpeakerControllerMenuData.title();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        return SpeakerControllerMenuData.createServerMenu(syncId, inv, player, blockEntity);
    }

    /**
     * The bytes written here are what the extended menu type hands to the SpeakerControllerMenu
     * constructor on the client, so writer and reader must agree on order.
     */
    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        SpeakerControllerMenuData.writeOpeningData(blockEntity, buf);
    }
}
