// Stand-in for Minecraft's Element (yarn net.minecraft.client.gui.Element): input defaults.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) { return false; }
    default boolean method_25401(double mouseX, double mouseY, double amount) { return false; }
    default boolean method_25405(double mouseX, double mouseY) { return false; }
}
