// Stand-in for Minecraft's PlayerEntity (yarn net.minecraft.entity.player.PlayerEntity).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final class_1661 field_7514 = new class_1661(this);
    private final class_1656 field_7503 = new class_1656();
    public class_1703 field_7512;
    // Host-only record of the chat and overlay messages the player received.
    public final List<class_2561> sentMessages = new ArrayList<>();

    protected class_1657(class_1937 world, UUID uuid) { super(world, 0.6f, 1.8f); field_6021 = uuid; }

    public class_1661 method_31548() { return field_7514; }

    public class_1656 method_31549() { return field_7503; }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? field_7514.method_7391() : field_7514.field_7544.get(0); }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) field_7514.field_7547.set(field_7514.field_7545, stack);
        else field_7514.field_7544.set(0, stack);
    }

    public float method_5751() { return 1.62f; }

    public boolean method_21823() { return method_5715(); }

    public void method_7353(class_2561 message, boolean overlay) { sentMessages.add(message); }

    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }

    // The game returns to the player's own inventory menu; here no menu is open then (null).
    public void method_7346() {
        if (field_7512 == null) return;
        field_7512.method_7595(this);
        field_7512 = null;
    }
}
