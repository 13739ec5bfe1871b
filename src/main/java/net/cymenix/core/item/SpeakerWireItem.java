/*
 * Places a speaker cable block on the face of the clicked block and then refreshes the cables
 * around it. method_7884 passes the click data to tryPlaceCable and returns field_21466 only when
 * a cable was placed. tryPlaceCable checks the target, computes the new cable's connection state,
 * updates neighbouring cables and then calls SpeakerCableNetwork.updateAutoLinks.
 */
package net.cymenix.core.item;

import net.cymenix.core.block.SpeakerCableBlock;
import net.cymenix.core.registry.ObjectRegistry;
import net.cymenix.core.speaker.SpeakerCableNetwork;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class SpeakerWireItem extends class_1792 {
	public SpeakerWireItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1269 method_7884(class_1838 ctx) {
		class_1937 level = ctx.method_8045();
		// When level.field_9236 is set, nothing is placed.
		if (level.field_9236) {
			return class_1269.field_5812;
		}
		if (ctx.method_8036() instanceof class_3222 player && level instanceof class_3218 serverLevel) {
			if (tryPlaceCable(serverLevel, player, ctx.method_8041(), ctx.method_8037(), ctx.method_8038())) {
				return class_1269.field_21466;
			}
			return class_1269.field_5811;
		}
		return class_1269.field_5811;
	}

	private static boolean tryPlaceCable(class_3218 level, class_3222 player, class_1799 stack, class_2338 clickedPos, class_2350 face) {
		// The cable goes into the neighbour of the clicked block across the clicked face.
		class_2338 placePos = clickedPos.method_10093(face);
		if (!SpeakerCableBlock.canPlace(level, placePos)) {
			return false;
		}
		// A cable is placed only next to something it can connect to. The clicked block is itself
		// one of placePos's neighbours, so the first test is a direct check of that one neighbour
		// before the full scan.
		if (!SpeakerCableBlock.canConnectTo(level, clickedPos) && !hasAdjacentCableOrDevice(level, placePos)) {
			return false;
		}

		// The connection state is computed from the neighbours before placing, so the cable
		// appears already joined to them.
		class_2680 cableState = SpeakerCableBlock.withConnections(level, placePos, ObjectRegistry.SPEAKER_CABLE_BLOCK.get().method_9564());
		// If the block cannot be set, false is returned before any neighbour update or item use.
		if (!level.method_8652(placePos, cableState, class_2248.field_31036)) {
			return false;
		}
		// Each adjacent SpeakerCableBlock gets its state recomputed so it now connects to the new
		// cable; neighbours that are not cable are left alone.
		for (class_2350 direction : class_2350.values()) {
			class_2338 neighbor = placePos.method_10093(direction);
			class_2680 neighborState = level.method_8320(neighbor);
			if (neighborState.method_26204() instanceof SpeakerCableBlock) {
				level.method_8652(neighbor, SpeakerCableBlock.withConnections(level, neighbor, neighborState), class_2248.field_31036);
			}
		}
		// Runs after every neighbour state has been updated, so the link update sees the finished
		// cable layout.
		SpeakerCableNetwork.updateAutoLinks(level, placePos, player);
		// One item is used per placed cable unless the player's method_31549().field_7477 flag is
		// set.
		if (!player.method_31549().field_7477) {
			stack.method_7934(1);
		}
		return true;
	}

	/**
	 * Returns true as soon as any direction in class_2350.values() leads to a block that
	 * canConnectTo accepts.
	 */
	private static boolean hasAdjacentCableOrDevice(class_1937 level, class_2338 pos) {
		for (class_2350 direction : class_2350.values()) {
			if (SpeakerCableBlock.canConnectTo(level, pos.method_10093(direction))) {
				return true;
			}
		}
		return false;
	}
}
