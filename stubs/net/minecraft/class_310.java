// Stand-in for Minecraft's MinecraftClient (yarn net.minecraft.client.MinecraftClient): only the members the mod calls.
package net.minecraft;

import dev.architectury.event.events.client.ClientTickEvent;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final MinecraftServer field_1766;
    private final class_1144 soundManager = new class_1144(field_1690);

    public class_310(MinecraftServer server) { field_1766 = server; instance = this; }
    public static class_310 method_1551() { return instance; }
    public class_1144 method_1483() { return soundManager; }
    public void method_18097(class_638 world) { field_1687 = world; }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        // The size is fixed here; the game passes the window's scaled size, and with no world
        // turns null into its title screen.
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    public void method_1574() {
        if (field_1687 != null) field_1687.method_29090();
        soundManager.method_18670(false);
        if (field_1755 != null) field_1755.method_25393();
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
    }
}
