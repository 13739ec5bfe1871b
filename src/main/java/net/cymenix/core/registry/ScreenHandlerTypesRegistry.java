/*
 * Queues the two menu types the mod opens under "cymenix". The extended factory means the client
 * menu comes from the constructor that takes a packet buffer. The providers in the fabric client
 * package write that buffer on the server. CymenixFabricClient binds a screen to each type, which
 * needs register() to have run already.
 */
package net.cymenix.core.registry;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.cymenix.core.screen.DjDeckMenu;
import net.cymenix.core.screen.SpeakerControllerMenu;
import net.minecraft.class_3917;
import net.minecraft.class_7924;

/**
 * Menu types; both are extended, so the client menu is built from the opening data.
 */
public final class ScreenHandlerTypesRegistry {
    private static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create("cymenix", class_7924.field_41207);

    public static final RegistrySupplier<class_3917<SpeakerControllerMenu>> SPEAKER_CONTROLLER_MENU =
            MENUS.register("speaker_controller", () -> MenuRegistry.ofExtended(SpeakerControllerMenu::new));
    public static final RegistrySupplier<class_3917<DjDeckMenu>> DJ_DECK_MENU =
            MENUS.register("dj_deck", () -> MenuRegistry.ofExtended(DjDeckMenu::new));

    private ScreenHandlerTypesRegistry() {
    }

    public static void register() {
        MENUS.register();
    }
}
