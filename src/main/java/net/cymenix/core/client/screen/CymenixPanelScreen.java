package net.cymenix.core.client.screen;

/**
 * Screens implementing this expose the bounding rect of their panel.
 */
public interface CymenixPanelScreen {
    /**
     * Returns the screen x of the panel's left edge, with top, width and height giving the rest of
     * the rect.
     */
    int cymenix$panelLeft();
    int cymenix$panelTop();
    int cymenix$panelWidth();
    int cymenix$panelHeight();
}
