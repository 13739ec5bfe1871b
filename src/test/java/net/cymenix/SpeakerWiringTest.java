/*
 * Covers the speaker_wire item and SpeakerCableBlock state. Each use lays a cable on the clicked
 * face. A cable is placed only where it can attach to a device or to another cable. Once a cable
 * run joins a controller to a speaker, the speaker links along the shortest path, within the cable
 * range. The flags checked show each cable's sides that join cable and sides that join a device.
 * Breaking any cable in the path unlinks the speaker.
 */
package net.cymenix;

import static net.cymenix.core.block.SpeakerCableBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerControllerBlockEntity;
import net.cymenix.core.speaker.SpeakerPairing;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SpeakerWiringTest {
    static final class_2338 C = new class_2338(0, 0, 0);
    /**
     * E points toward +x: using the wire on C's E face puts the cable at (1,0,0).
     */
    static final class_2350 E = class_2350.field_11034, W = class_2350.field_11039;

    @Test
    void wireLaysCableBesideDevicesLinksTheSpeakerForThePlayerAndBreakingItUnlinks() {
        Game g = new Game();
        class_2338 a = new class_2338(1, 0, 0), b = new class_2338(2, 0, 0), s = new class_2338(3, 0, 0);
        g.use("cymenix:speaker_controller", C);
        g.use("cymenix:speaker", s);
        class_1799 wire = new class_1799(Game.item("cymenix:speaker_wire"), 5);
        // No device or cable sits next to (9,1,9), so nothing is placed there.
        g.use(wire, new class_2338(9, 0, 9), Game.UP);
        assertTrue(g.world.method_8320(new class_2338(9, 1, 9)).method_26215());
        g.use(wire, C, E);
        g.use(wire, a, E);
        class_2680 sa = g.world.method_8320(a), sb = g.world.method_8320(b);
        // a touches the controller on its west side and cable on its east side. b touches cable on
        // its west side and the speaker at x 3 on its east side.
        assertTrue(sa.method_11654(WEST_DEVICE) && sa.method_11654(EAST) && !sa.method_11654(EAST_DEVICE) && !sa.method_11654(UP));
        assertTrue(sb.method_11654(WEST) && !sb.method_11654(WEST_DEVICE) && sb.method_11654(EAST_DEVICE) && !sb.method_11654(NORTH));
        // Two cables were laid from 5 items. The failed use at (9,0,9) took none.
        assertEquals(3, wire.method_7947());
        SpeakerBlockEntity sp = g.at(s);
        assertEquals(C, sp.getControllerPos());
        // The path lists the cables in order from the controller to the speaker.
        assertEquals(List.of(a, b), sp.getCablePath());
        assertEquals("Speaker linked by cable", g.lastMessage());
        assertTrue(g.player.method_14236().method_12882(g.server.method_3851().method_12896(new class_2960("cymenix", "hard_wired_baby"))).method_740());
        // Breaking a also removes b and unlinks the speaker. Afterwards the player holds one wire
        // item.
        g.breakBlock(a);
        assertNull(sp.getControllerPos());
        assertTrue(g.world.method_8320(a).method_26215() && g.world.method_8320(b).method_26215());
        assertTrue(g.<SpeakerControllerBlockEntity>at(C).getPairedSpeakers().isEmpty());
        assertEquals(1, g.count("cymenix:speaker_wire"));
    }

    @Test
    void speakerPlacedBesideCableLinksByTheShortestPathWithinRangeOnly() {
        Game g = new Game();
        class_2350 U = Game.UP;
        class_1799 wire = new class_1799(Game.item("cymenix:speaker_wire"), 99);
        g.use("cymenix:speaker_controller", C);
        g.use(wire, C, E);
        g.use(wire, new class_2338(1, 0, 0), E);
        // Builds a six-cable route up x 2 and across to (1,3,0), and a two-cable route up from C,
        // so both reach the speaker at (0,3,0).
        g.use(wire, new class_2338(2, 0, 0), U);
        g.use(wire, new class_2338(2, 1, 0), U);
        g.use(wire, new class_2338(2, 2, 0), U);
        g.use(wire, new class_2338(2, 3, 0), W);
        g.use(wire, C, U);
        g.use(wire, new class_2338(0, 1, 0), U);
        class_2338 s = new class_2338(0, 3, 0), far = new class_2338(-65, 0, 0), lone = new class_2338(0, 0, 5);
        g.use("cymenix:speaker", s);
        // The speaker takes the shorter route, (0,1,0) then (0,2,0), not the six-cable one.
        assertEquals(List.of(new class_2338(0, 1, 0), new class_2338(0, 2, 0)), g.<SpeakerBlockEntity>at(s).getCablePath());
        g.use("cymenix:speaker", far);
        // Lays 64 cables west from x -1 to -64, next to the speaker at -65. That run is past the
        // cable range, so the speaker stays unlinked.
        for (int x = 0; x > -64; x--) g.use(wire, new class_2338(x, 0, 0), W);
        assertEquals("Too far from the controller for a cable link", g.lastMessage());
        assertNull(g.<SpeakerBlockEntity>at(far).getControllerPos());
        g.use("cymenix:speaker", lone);
        // `lone` has no cable next to it, so a direct linkWired call fails.
        assertFalse(SpeakerPairing.linkWired(g.world, lone, C, g.player));
        assertEquals("No cable path to the controller", g.lastMessage());
    }
}
