/*
 * Client entrypoint. It binds each menu type to its screen class, registers the client packet
 * receivers, runs ClientSpeakerAudio.tick after every client tick and rebuilds the dynamic sound
 * pack once at startup. The menu suppliers are read with get(), so
 * ScreenHandlerTypesRegistry.register() from the main entrypoint must already have run. Game's
 * static block keeps that order.
 */
package net.cymenix.fabric;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.menu.MenuRegistry;
import net.cymenix.core.client.audio.ClientSpeakerAudio;
import net.cymenix.core.client.resource.DynamicSoundPackManager;
import net.cymenix.core.client.screen.DjDeckScreen;
import net.cymenix.core.client.screen.SpeakerControllerScreen;
import net.cymenix.core.network.CymenixNetworking;
import net.cymenix.core.registry.ScreenHandlerTypesRegistry;
import net.fabricmc.api.ClientModInitializer;

public class CymenixFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        MenuRegistry.registerScreenFactory(ScreenHandlerTypesRegistry.SPEAKER_CONTROLLER_MENU.get(), SpeakerControllerScreen::new);
        MenuRegistry.registerScreenFactory(ScreenHandlerTypesRegistry.DJ_DECK_MENU.get(), DjDeckScreen::new);
        CymenixNetworking.registerClientReceivers();
        ClientTickEvent.CLIENT_POST.register(ClientSpeakerAudio::tick);
        DynamicSoundPackManager.rebuild();
    }
}
