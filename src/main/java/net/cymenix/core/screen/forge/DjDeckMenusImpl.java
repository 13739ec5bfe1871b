/*
 * Opens the DJ deck menu for a server player. It first notifies CymenixAdvancements, then hands
 * Architectury an anonymous provider that captures the deck and passes the extra opening data, the
 * title and the server-side menu to DjDeckMenuData.
 */
package net.cymenix.core.screen.forge;

import dev.architectury.registry.menu.ExtendedMenuProvider;
import dev.architectury.registry.menu.MenuRegistry;

import net.cymenix.core.advancement.CymenixAdvancements;
import net.cymenix.core.block.DjDeckBlockEntity;
import net.cymenix.core.screen.DjDeckMenuData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

public class DjDeckMenusImpl {

    public static void open(ServerPlayer player, DjDeckBlockEntity deck) {
        // This runs before openExtendedMenu, on every call to open.
        CymenixAdvancements.onOpenDjDeck(player);

        MenuRegistry.openExtendedMenu(player, new ExtendedMenuProvider() {
            @Override
            public void saveExtraData(FriendlyByteBuf buf) {
                // The bytes written here are sent with the open request, so the client side can
                // build its menu from the same deck state.
                DjDeckMenuData.writeOpeningData(deck, buf);
            }

            @Override
            public Component m_5446_() {
                return DjDeckMenuData.title();
            }

            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int syncId, Inventory inv, Player p) {
                return DjDeckMenuData.createServerMenu(syncId, inv, p, deck);
            }
        });
    }
}
