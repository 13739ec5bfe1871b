/*
 * Opens the DJ deck menu for a server player. It first calls the advancement hook onOpenDjDeck,
 * then passes method_17355 a DjDeckMenuProvider wrapping the block entity.
 */
package net.cymenix.core.screen.fabric;

import net.cymenix.core.advancement.CymenixAdvancements;
import net.cymenix.core.block.DjDeckBlockEntity;
import net.cymenix.fabric.client.DjDeckMenuProvider;
import net.minecraft.class_3222;

public class DjDeckMenusImpl {
    public static void open(class_3222 player, DjDeckBlockEntity blockEntity) {
        CymenixAdvancements.onOpenDjDeck(player);
        player.method_17355(new DjDeckMenuProvider(blockEntity));
    }
}
