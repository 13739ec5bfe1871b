/*
 * Exposes the container screen's protected slot and floating-item rendering methods through Mixin
 * invokers. Mod code can cast a container screen to this interface and draw slots or a carried
 * item itself.
 */
package net.cymenix.mixin.client;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_465.class)
public interface AbstractContainerScreenInvokerMixin {
    @Invoker("renderSlot")
    void cymenix$invokeRenderSlot(class_332 graphics, class_1735 slot);

    @Invoker("renderFloatingItem")
    void cymenix$invokeRenderFloatingItem(class_332 graphics, class_1799 stack, int x, int y, @Nullable String text);
}
