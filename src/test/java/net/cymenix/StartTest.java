/*
 * Places a speaker_controller, opens its screen and presses play with an empty slot, expecting the
 * "Insert a disc first" reply as proof that the entrypoints registered the block entity, the
 * screen and the network handler.
 */
package net.cymenix;

import static org.junit.jupiter.api.Assertions.*;

import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.client.screen.SpeakerControllerScreen;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void entrypointsRegisterWhatAControllerNeedsAndPlayReachesTheServer() {
        Game game = new Game();
        class_2338 pos = new class_2338(0, 0, 0);
        game.use("cymenix:speaker_controller", pos);
        assertInstanceOf(SpeakerControllerBlockEntity.class, game.at(pos));
        game.use(null, pos);
        assertInstanceOf(SpeakerControllerScreen.class, game.client.field_1755);
        game.press("gui.cymenix.speaker.play");
        assertEquals("Insert a disc first", game.lastMessage());
    }
}
