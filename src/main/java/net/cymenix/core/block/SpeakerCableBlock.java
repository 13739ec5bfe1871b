/*
 * Defines a cable block whose state records, for each of six sides, whether a neighbour is
 * connectable and whether that neighbour is a speaker or controller device. withConnections
 * computes those twelve flags from the world, and both placement and neighbour updates call it.
 * The outline shape is built from the side flags. When a cable is replaced on the server, its
 * block entity is passed to SpeakerCableNetwork.onCableRemoved, and the cables next to it are
 * recomputed and relinked through refreshAdjacentCables.
 */
package net.cymenix.core.block;

import net.cymenix.core.speaker.SpeakerCableNetwork;
import net.cymenix.core.speaker.SpeakerPairing;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Each cable gets a SpeakerCableBlockEntity from method_10123, which the removal hooks look up by
 * position.
 */
public class SpeakerCableBlock extends class_2237 {
    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 WEST = class_2741.field_12527;
    public static final class_2746 UP = class_2741.field_12519;
    public static final class_2746 DOWN = class_2741.field_12546;
    /**
     * A device flag is only ever true together with its side flag, because withConnections sets it
     * only when the neighbour is also connectable.
     */
    public static final class_2746 NORTH_DEVICE = class_2746.method_11825("north_device");
    public static final class_2746 SOUTH_DEVICE = class_2746.method_11825("south_device");
    public static final class_2746 EAST_DEVICE = class_2746.method_11825("east_device");
    public static final class_2746 WEST_DEVICE = class_2746.method_11825("west_device");
    public static final class_2746 UP_DEVICE = class_2746.method_11825("up_device");
    public static final class_2746 DOWN_DEVICE = class_2746.method_11825("down_device");

    /**
     * Shapes are in sixteenths of a block. CORE is a 2 by 2 post, two units high, centred at 7–9
     * on x and z. Each arm runs at that height from the core to one face, except ARM_UP, which
     * rises from the top of the core to the ceiling.
     */
    private static final class_265 CORE = class_2248.method_9541(7.0D, 0.0D, 7.0D, 9.0D, 2.0D, 9.0D);
    private static final class_265 ARM_NORTH = class_2248.method_9541(7.0D, 0.0D, 0.0D, 9.0D, 2.0D, 7.0D);
    private static final class_265 ARM_SOUTH = class_2248.method_9541(7.0D, 0.0D, 7.0D, 9.0D, 2.0D, 16.0D);
    private static final class_265 ARM_WEST = class_2248.method_9541(0.0D, 0.0D, 7.0D, 7.0D, 2.0D, 9.0D);
    private static final class_265 ARM_EAST = class_2248.method_9541(7.0D, 0.0D, 7.0D, 16.0D, 2.0D, 9.0D);
    private static final class_265 ARM_UP = class_2248.method_9541(7.0D, 2.0D, 7.0D, 9.0D, 16.0D, 9.0D);

    public SpeakerCableBlock(class_4970.class_2251 props) {
        super(props);
        // Every side and device flag starts false, and withConnections fills in the real values at
        // placement.
        method_9590(field_10647.method_11664()
                .method_11657(NORTH, false)
                .method_11657(SOUTH, false)
                .method_11657(EAST, false)
                .method_11657(WEST, false)
                .method_11657(UP, false)
                .method_11657(DOWN, false)
                .method_11657(NORTH_DEVICE, false)
                .method_11657(SOUTH_DEVICE, false)
                .method_11657(EAST_DEVICE, false)
                .method_11657(WEST_DEVICE, false)
                .method_11657(UP_DEVICE, false)
                .method_11657(DOWN_DEVICE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All twelve flags must be listed here, because the default state in the constructor sets
        // each of them.
        builder.method_11667(NORTH, SOUTH, EAST, WEST, UP, DOWN, NORTH_DEVICE, SOUTH_DEVICE, EAST_DEVICE, WEST_DEVICE, UP_DEVICE, DOWN_DEVICE);
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SpeakerCableBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The placement context already gives the cell the block goes into.
        class_2338 pos = ctx.method_8037();
        // Returning null instead of a state is how placement is refused when the target cell fails
        // canPlace.
        if (!canPlace(ctx.method_8045(), pos)) {
            return null;
        }
        return withConnections(ctx.method_8045(), pos, method_9564());
    }

    public static boolean canPlace(class_1922 level, class_2338 pos) {
        class_2680 existing = level.method_8320(pos);
        // Whether placement is allowed depends only on the method_45474 check of the state already
        // in the cell.
        return existing.method_45474();
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // On any neighbour change the whole state is recomputed from all six sides, not just the
        // side that changed, so the flags keep matching the world.
        return withConnections(level, pos, state);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Runs only when the block turns into a different block, so flag-only state changes on the
        // same cable never trigger network removal. Client levels skip this step.
        if (!state.method_27852(newState.method_26204()) && !level.field_9236 && level instanceof class_3218 serverLevel) {
            // The block entity is looked up before the superclass call runs.
            class_2586 be = level.method_8321(pos);
            if (be instanceof SpeakerCableBlockEntity cable) {
                SpeakerCableNetwork.onCableRemoved(serverLevel, cable);
            }
            // Neighbouring cables drop their side flag toward this position and have their auto
            // links rebuilt.
            refreshNeighbors(level, pos);
        }
        super.method_9536(state, level, pos, newState, isMoving);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Example: with NORTH and EAST true, the shape is CORE plus ARM_NORTH plus ARM_EAST, an L
        // that covers x 7–16 and z 0–9 at height 0–2.
        class_265 shape = CORE;
        if (state.method_11654(NORTH)) {
            shape = class_259.method_1084(shape, ARM_NORTH);
        }
        if (state.method_11654(SOUTH)) {
            shape = class_259.method_1084(shape, ARM_SOUTH);
        }
        if (state.method_11654(WEST)) {
            shape = class_259.method_1084(shape, ARM_WEST);
        }
        if (state.method_11654(EAST)) {
            shape = class_259.method_1084(shape, ARM_EAST);
        }
        if (state.method_11654(UP)) {
            shape = class_259.method_1084(shape, ARM_UP);
        }
        return shape;
    }

    @Override
    public void method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // On the server this does the same network removal as method_9536, with the block entity
        // fetched before the superclass call.
        if (!level.field_9236 && level instanceof class_3218 serverLevel) {
            class_2586 be = level.method_8321(pos);
            if (be instanceof SpeakerCableBlockEntity cable) {
                SpeakerCableNetwork.onCableRemoved(serverLevel, cable);
            }
        }
        super.method_9576(level, pos, state, player);
    }

    public static boolean canConnectTo(class_1922 level, class_2338 neighborPos) {
        class_2680 state = level.method_8320(neighborPos);
        // A cable connects to any SpeakerCableBlock and to speaker and controller blocks as
        // SpeakerPairing judges them. Every other neighbour leaves that side unconnected.
        if (state.method_26204() instanceof SpeakerCableBlock) {
            return true;
        }
        return SpeakerPairing.isSpeakerBlock(state) || SpeakerPairing.isControllerBlock(state);
    }

    private static boolean isDevice(class_2680 state) {
        return SpeakerPairing.isSpeakerBlock(state) || SpeakerPairing.isControllerBlock(state);
    }

    /**
     * The switch covers all six constants with no default, so each direction maps to exactly one
     * side property.
     */
    public static class_2746 propertyFor(class_2350 direction) {
        return switch (direction) {
            case field_11043 -> NORTH;
            case field_11035 -> SOUTH;
            case field_11034 -> EAST;
            case field_11039 -> WEST;
            case field_11036 -> UP;
            case field_11033 -> DOWN;
        };
    }

    public static class_2746 devicePropertyFor(class_2350 direction) {
        return switch (direction) {
            case field_11043 -> NORTH_DEVICE;
            case field_11035 -> SOUTH_DEVICE;
            case field_11034 -> EAST_DEVICE;
            case field_11039 -> WEST_DEVICE;
            case field_11036 -> UP_DEVICE;
            case field_11033 -> DOWN_DEVICE;
        };
    }

    public static class_2680 withConnections(class_1922 level, class_2338 pos, class_2680 state) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighborState = level.method_8320(neighborPos);
            // Example: a cable above gives UP true and UP_DEVICE false, a speaker to the north
            // gives NORTH and NORTH_DEVICE both true, and anything else below leaves both DOWN
            // flags false.
            boolean connected = canConnectTo(level, neighborPos);
            state = state.method_11657(propertyFor(direction), connected);
            state = state.method_11657(devicePropertyFor(direction), connected && isDevice(neighborState));
        }
        return state;
    }

    public static void refreshAdjacentCables(class_1936 level, class_2338 pos) {
        // Any level that is not a class_3218 returns without changes, because relinking needs that
        // server level type.
        if (!(level instanceof class_3218 serverLevel)) {
            return;
        }
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(direction);
            class_2680 neighborState = level.method_8320(neighbor);
            // Only cable neighbours are updated, so speakers and controllers next to pos keep
            // their state.
            if (neighborState.method_26204() instanceof SpeakerCableBlock) {
                // Notifies neighbours and sends the new state to clients.
                level.method_8652(neighbor, withConnections(level, neighbor, neighborState), class_2248.field_31036);
                // Called after the new state is written, so the relink runs against the
                // neighbour's freshly set flags.
                SpeakerCableNetwork.updateAutoLinks(serverLevel, neighbor, null);
            }
        }
    }

    /**
     * Used on the removal path and carries the same server-only guard.
     */
    private static void refreshNeighbors(class_1936 level, class_2338 pos) {
        refreshAdjacentCables(level, pos);
    }
}
