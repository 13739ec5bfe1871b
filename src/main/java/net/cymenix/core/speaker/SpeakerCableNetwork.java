/*
 * Treats connected speaker cable blocks as a graph and works out wired links between a speaker
 * controller and a speaker. findPath runs a breadth-first search from each cable touching the
 * controller to any cable touching the speaker. assignPath, clearPath and removeCables then mark,
 * unmark or remove the cables on that list. updateAutoLinks gathers the cable group around a
 * changed cable and links each unlinked speaker beside it through SpeakerPairing, while
 * onCableRemoved hands a broken wired link back to SpeakerPairing to undo. All methods are static
 * and keep no state between calls.
 */
package net.cymenix.core.speaker;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.cymenix.core.block.SpeakerBlockEntity;
import net.cymenix.core.block.SpeakerCableBlockEntity;
import net.cymenix.core.registry.ObjectRegistry;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public final class SpeakerCableNetwork {
    private SpeakerCableNetwork() {
    }

    public static boolean hasPath(class_3218 level, class_2338 controllerPos, class_2338 speakerPos) {
        return findPath(level, controllerPos, speakerPos) != null;
    }

    /**
     * Returns the cable positions from a cable beside the controller to a cable beside the
     * speaker, both ends included. It returns null when either device has no adjacent cable or no
     * search reaches a goal. If one cable touches both devices, the path is that single position.
     */
    public static @Nullable List<class_2338> findPath(class_3218 level, class_2338 controllerPos, class_2338 speakerPos) {
        Set<class_2338> cableStarts = adjacentCables(level, controllerPos);
        Set<class_2338> cableGoals = adjacentCables(level, speakerPos);
        if (cableStarts.isEmpty() || cableGoals.isEmpty()) {
            return null;
        }
        // Each start is searched separately and the shortest of their paths wins.
        List<class_2338> best = null;
        for (class_2338 start : cableStarts) {
            List<class_2338> path = bfs(level, start, cableGoals);
            if (path != null && (best == null || path.size() < best.size())) {
                best = path;
            }
        }
        return best;
    }

    /**
     * Marks every cable on the path with this controller and speaker pair; positions that no
     * longer hold a SpeakerCableBlockEntity are skipped without error.
     */
    public static void assignPath(class_3218 level, List<class_2338> path, class_2338 controllerPos, class_2338 speakerPos) {
        for (class_2338 cablePos : path) {
            class_2586 blockEntity = level.method_8321(cablePos);
            if (blockEntity instanceof SpeakerCableBlockEntity cable) {
                cable.assignLink(controllerPos, speakerPos);
            }
        }
    }

    public static void clearPath(class_3218 level, List<class_2338> path) {
        for (class_2338 cablePos : path) {
            class_2586 blockEntity = level.method_8321(cablePos);
            if (blockEntity instanceof SpeakerCableBlockEntity cable) {
                cable.clearLink();
            }
        }
    }

    /**
     * Calls method_22352 with false on each path position without checking what block is there
     * now, so SpeakerPairing runs it after clearPath on the same list.
     */
    public static void removeCables(class_3218 level, List<class_2338> path) {
        for (class_2338 cablePos : path) {
            level.method_22352(cablePos, false);
        }
    }

    /**
     * Undoes a wired link when one of its cables goes away. Only a linked cable with both ends
     * recorded counts, and the speaker must still be a WIRED link to that same controller;
     * otherwise the cable's record is stale and nothing happens. The unlink then removes the rest
     * of the stored path and refunds the wire.
     */
    public static void onCableRemoved(class_3218 level, SpeakerCableBlockEntity removed) {
        if (!removed.isLinked()) {
            return;
        }
        class_2338 controllerPos = removed.getControllerPos();
        class_2338 speakerPos = removed.getSpeakerPos();
        if (controllerPos == null || speakerPos == null) {
            return;
        }
        class_2586 speakerBe = level.method_8321(speakerPos);
        if (speakerBe instanceof SpeakerBlockEntity speaker
                && speaker.getLinkType() == SpeakerLinkType.WIRED
                && controllerPos.equals(speaker.getControllerPos())) {
            SpeakerPairing.unlinkWiredPath(level, speakerPos, controllerPos);
        }
    }

    public static boolean isEndpointNeighbor(class_1922 level, class_2338 cablePos, class_2350 direction) {
        class_2338 neighbor = cablePos.method_10093(direction);
        class_2680 state = level.method_8320(neighbor);
        return SpeakerPairing.isSpeakerBlock(state) || SpeakerPairing.isControllerBlock(state);
    }

    /**
     * Breadth-first search outward from the cables beside the speaker. The first controller seen
     * beside a visited cable is returned, so when several are in reach, the one the fewest cable
     * steps away wins. Unlike bfs there is no distance cap, so the search can cover the whole
     * connected cable group.
     */
    public static @Nullable class_2338 findConnectedController(class_3218 level, class_2338 speakerPos) {
        Set<class_2338> starts = adjacentCables(level, speakerPos);
        if (starts.isEmpty()) {
            return null;
        }
        Queue<class_2338> queue = new ArrayDeque<>(starts);
        Set<class_2338> visited = new HashSet<>(starts);
        while (!queue.isEmpty()) {
            class_2338 current = queue.poll();
            for (class_2350 direction : class_2350.values()) {
                class_2338 next = current.method_10093(direction);
                if (visited.contains(next)) {
                    continue;
                }
                class_2680 state = level.method_8320(next);
                if (SpeakerPairing.isControllerBlock(state)) {
                    return next;
                }
                if (isCable(level, next)) {
                    visited.add(next);
                    queue.add(next);
                }
            }
        }
        return null;
    }

    /**
     * Does nothing if cablePos no longer holds a cable. Speakers that already have any link are
     * skipped, so rerunning this on the same group does not relink them. When player is null,
     * linkWired sends no messages.
     */
    public static void updateAutoLinks(class_3218 level, class_2338 cablePos, @Nullable class_3222 player) {
        if (!isCable(level, cablePos)) {
            return;
        }
        Set<class_2338> component = collectCableComponent(level, cablePos);
        Set<class_2338> speakers = new HashSet<>();
        for (class_2338 pos : component) {
            for (class_2350 direction : class_2350.values()) {
                class_2338 neighbor = pos.method_10093(direction);
                class_2586 be = level.method_8321(neighbor);
                if (be instanceof SpeakerBlockEntity speaker && speaker.getLinkType() == SpeakerLinkType.NONE) {
                    speakers.add(neighbor);
                }
            }
        }
        for (class_2338 speakerPos : speakers) {
            class_2338 controllerPos = findConnectedController(level, speakerPos);
            if (controllerPos != null) {
                SpeakerPairing.linkWired(level, speakerPos, controllerPos, player);
            }
        }
    }

    /**
     * Flood fill over cable blocks only, starting at start; the result includes start itself and
     * has no size limit.
     */
    private static Set<class_2338> collectCableComponent(class_3218 level, class_2338 start) {
        Set<class_2338> component = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        queue.add(start);
        component.add(start);
        while (!queue.isEmpty()) {
            class_2338 current = queue.poll();
            for (class_2350 direction : class_2350.values()) {
                class_2338 next = current.method_10093(direction);
                if (component.contains(next)) {
                    continue;
                }
                if (isCable(level, next)) {
                    component.add(next);
                    queue.add(next);
                }
            }
        }
        return component;
    }

    private static Set<class_2338> adjacentCables(class_3218 level, class_2338 devicePos) {
        Set<class_2338> adjacent = new HashSet<>();
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbor = devicePos.method_10093(direction);
            if (isCable(level, neighbor)) {
                adjacent.add(neighbor);
            }
        }
        return adjacent;
    }

    /**
     * Breadth-first search from one start cable that records each cable's predecessor in parent,
     * so the first goal dequeued yields a shortest path in cable steps. The start's parent is
     * null, which ends the walk in reconstruct.
     */
    private static @Nullable List<class_2338> bfs(class_3218 level, class_2338 start, Set<class_2338> goals) {
        Queue<class_2338> queue = new ArrayDeque<>();
        Set<class_2338> visited = new HashSet<>();
        Map<class_2338, class_2338> parent = new HashMap<>();
        queue.add(start);
        visited.add(start);
        parent.put(start, null);
        while (!queue.isEmpty()) {
            class_2338 current = queue.poll();
            // Goals are tested when dequeued rather than when queued, so a goal past the distance
            // cap is still returned once it has been reached.
            if (goals.contains(current)) {
                return reconstruct(parent, current);
            }
            // Do not expand cables farther than 64 blocks from the start
            if (current.method_10262(start) > 64.0 * 64.0) {
                continue;
            }
            for (class_2350 direction : class_2350.values()) {
                class_2338 next = current.method_10093(direction);
                if (visited.contains(next)) {
                    continue;
                }
                if (isCable(level, next)) {
                    visited.add(next);
                    parent.put(next, current);
                    queue.add(next);
                }
            }
        }
        return null;
    }

    /**
     * Follows parent links back from the goal and prepends each one, so the list runs start first:
     * start A, then B, then goal C gives [A, B, C].
     */
    private static List<class_2338> reconstruct(Map<class_2338, class_2338> parent, class_2338 goal) {
        List<class_2338> path = new ArrayList<>();
        class_2338 cursor = goal;
        while (cursor != null) {
            path.add(0, cursor);
            cursor = parent.get(cursor);
        }
        return path;
    }

    private static boolean isCable(class_1922 level, class_2338 pos) {
        return level.method_8320(pos).method_27852(ObjectRegistry.SPEAKER_CABLE_BLOCK.get());
    }
}
