/*
 * Opens the speaker controller menu for a server player through Architectury's extended menu
 * registry. An anonymous provider captures the controller and passes the extra opening data, the
 * title and the server-side menu to SpeakerControllerMenuData; unlike the DJ deck path, it
 * triggers no advancement.
 */
package net.cymenix.core.screen.forge;

import dev.architectury.registry.menu.ExtendedMenuProvider;
import dev.architectury.registry.menu.MenuRegistry;

import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.screen.SpeakerControllerMenuData;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

public class SpeakerControllerMenusImpl {

    public static void open(ServerPlayer player, SpeakerControllerBlockEntity controller) {
        MenuRegistry.openExtendedMenu(player, new ExtendedMenuProvider() {
            @Override
            public void saveExtraData(FriendlyByteBuf buf) {
                SpeakerControllerMenuData.writeOpeningData(controller, buf);
            }

            @Override
            public Component m_5446_() {
                return SpeakerControllerMenuData.title();
            }

            @Nullable
            @Override
            public AbstractContainerMenu m_7208_(int syncId, Inventory inv, Player p) {
                // The syncId from the registry pairs this server menu with the client screen, and
                // the captured controller is passed through unchanged.
                return SpeakerControllerMenuData.createServerMenu(syncId, inv, p, controller);
            }
        });
    }
}
