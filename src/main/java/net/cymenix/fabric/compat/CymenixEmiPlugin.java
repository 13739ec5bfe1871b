/*
 * Registers EMI exclusion areas for the DJ deck and speaker controller screens so EMI's side
 * widgets keep clear of them. Both screens share one bounds calculation built from the panel
 * geometry each screen exposes.
 */
package net.cymenix.fabric.compat;

import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.widget.Bounds;

import net.cymenix.core.client.screen.CymenixPanelScreen;
import net.cymenix.core.client.screen.DjDeckScreen;
import net.cymenix.core.client.screen.SpeakerControllerScreen;

public class CymenixEmiPlugin implements EmiPlugin {

    @Override
    public void register(EmiRegistry registry) {
        registry.addExclusionArea(DjDeckScreen.class, (discScreen, consumer) ->
                consumer.accept(exclusionBounds(discScreen)));
        registry.addExclusionArea(SpeakerControllerScreen.class, (speakerScreen, consumer) ->
                consumer.accept(exclusionBounds(speakerScreen)));
    }

    /**
     * Pads the panel by 32 px left and right, 8 px above and 32 px below; for example, a panel at
     * (100, 50) sized 176x166 gives bounds at (68, 42) sized 240x206.
     */
    private static Bounds exclusionBounds(CymenixPanelScreen screen) {
        return new Bounds(
                screen.cymenix$panelLeft() - 32,
                screen.cymenix$panelTop() - 8,
                screen.cymenix$panelWidth() + 64,
                screen.cymenix$panelHeight() + 40);
    }
}
