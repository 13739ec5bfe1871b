// Stand-in for Minecraft's World (yarn net.minecraft.world.World): block states, block entities and entities by position, game time, block drops.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    private static final class_2350[] SHAPE_UPDATE_ORDER = {class_2350.field_11039, class_2350.field_11034, class_2350.field_11043, class_2350.field_11035, class_2350.field_11033, class_2350.field_11036};
    private static final class_2350[] NEIGHBOR_UPDATE_ORDER = {class_2350.field_11039, class_2350.field_11034, class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035};
    public final boolean field_9236;
    protected long time;
    final Random random = new Random();
    final Map<class_2338, class_2680> states = new HashMap<>();
    final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<WorldEvent> worldEvents = new ArrayList<>();
    public boolean needsSaving;

    public record WorldEvent(class_1657 player, int eventId, class_2338 pos, int data) {}

    protected class_1937(boolean isClient) { field_9236 = isClient; }

    public long method_8510() { return time; }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return method_30092(pos, state, flags, 512); }

    public boolean method_30092(class_2338 pos, class_2680 state, int flags, int maxUpdateDepth) {
        // There is no height-limit check here, while Minecraft returns false for a position
        // outside the world.
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        class_2248 block = state.method_26204();
        if (state.method_26215()) states.remove(pos); else states.put(pos, state);
        boolean moved = (flags & 64) != 0;
        if (!field_9236) old.method_26204().method_9536(old, this, pos, state, moved);
        else if (!old.method_27852(block) && old.method_31709()) method_8544(pos);
        if (!method_8320(pos).method_27852(block)) return false;
        if (!field_9236) block.method_9615(state, this, pos, old, moved);
        if (state.method_31709()) {
            class_2586 be = blockEntities.get(pos);
            if (be == null) {
                be = ((class_2343) block).method_10123(pos, state);
                if (be != null) method_8438(be);
            } else be.method_31664(state);
        }
        method_8524(pos);
        if (!method_8320(pos).equals(state)) return true;
        // Minecraft also notifies listeners, updates comparators and calls prepare on the old and
        // new states at this point, and this stub does none of these.
        if ((flags & 1) != 0) method_8452(pos, old.method_26204());
        if ((flags & 16) == 0 && maxUpdateDepth > 0) {
            int neighborFlags = flags & -34;
            for (class_2350 direction : SHAPE_UPDATE_ORDER) {
                class_2338 neighborPos = pos.method_10093(direction);
                class_2680 neighbor = method_8320(neighborPos);
                class_2680 updated = neighbor.method_26204().method_9559(neighbor, direction.method_10153(), state, this, neighborPos, pos);
                if (updated.equals(neighbor)) continue;
                if (updated.method_26215()) {
                    if (!field_9236) breakBlock(neighborPos, true, maxUpdateDepth - 1);
                } else method_30092(neighborPos, updated, neighborFlags, maxUpdateDepth - 1);
            }
        }
        return true;
    }

    /**
     * This always sets air, while Minecraft sets the position's fluid block, so a waterlogged
     * block leaves water there.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0)); }

    public boolean method_22352(class_2338 pos, boolean drop) { return breakBlock(pos, drop, 512); }

    private boolean breakBlock(class_2338 pos, boolean drop, int maxUpdateDepth) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        // Unlike Minecraft's breakBlock, no break world event or game event is recorded, and the
        // block becomes air rather than its fluid.
        if (drop) class_2248.method_9497(state, this, pos);
        return method_30092(pos, class_2246.field_10124.method_9564(), 3, maxUpdateDepth);
    }

    public class_2586 method_8321(class_2338 pos) {
        class_2586 be = blockEntities.get(pos);
        if (be == null) {
            class_2680 state = method_8320(pos);
            if (state.method_31709()) {
                be = ((class_2343) state.method_26204()).method_10123(pos.method_10062(), state);
                if (be != null) method_8438(be);
            }
        } else if (be.method_11015()) {
            blockEntities.remove(pos);
            return null;
        }
        return be;
    }

    public void method_8438(class_2586 be) {
        class_2338 pos = be.method_11016();
        if (!method_8320(pos).method_31709()) return;
        be.method_31662(this);
        be.method_10996();
        // No ticker is set up here, while Minecraft asks the block for one so the block entity
        // ticks.
        class_2586 old = blockEntities.put(pos, be);
        if (old != null && old != be) old.method_11012();
    }

    public void method_8544(class_2338 pos) {
        class_2586 be = blockEntities.remove(pos);
        if (be != null) be.method_11012();
    }

    public void method_8524(class_2338 pos) { needsSaving = true; }

    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 direction : NEIGHBOR_UPDATE_ORDER) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 state = method_8320(neighborPos);
            state.method_26204().method_9612(state, this, neighborPos, sourceBlock, pos, false);
        }
    }

    /**
     * This only records the event, while Minecraft plays it or sends it to nearby players.
     */
    public void method_8444(class_1657 player, int eventId, class_2338 pos, int data) { worldEvents.add(new WorldEvent(player, eventId, pos.method_10062(), data)); }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }
}
