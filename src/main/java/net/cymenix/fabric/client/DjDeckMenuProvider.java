/*
 * Lets Fabric open the DJ deck menu for one deck block entity. The title, the server-side menu and
 * the opening buffer are all delegated to DjDeckMenuData. The buffer written here is what
 * DjDeckMenu's client constructor reads back, so the two must stay in step; for now it holds only
 * the deck's position.
 */
package net.cymenix.fabric.client;

import net.cymenix.core.block.DjDeckBlockEntity;
import net.cymenix.core.screen.DjDeckMenuData;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Fabric extended screen handler factory over DjDeckMenuData.
 */
public class DjDeckMenuProvider implements ExtendedScreenHandlerFactory {
    private final DjDeckBlockEntity blockEntity;

    public DjDeckMenuProvider(DjDeckBlockEntity blockEntity) {
        this.blockEntity = blockEntity;
    }

    @Override
    public class_2561 method_5476() {
        return DjDeckMenuData.title();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        return DjDeckMenuData.createServerMenu(syncId, inv, player, blockEntity);
    }

    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
        DjDeckMenuData.writeOpeningData(blockEntity, buf);
    }
}
