// Stand-in for Minecraft's ResourcePackProvider (yarn net.minecraft.resource.ResourcePackProvider).
package net.minecraft;

import java.util.function.Consumer;

@FunctionalInterface
public interface class_3285 {
    void method_14453(Consumer<class_3288> profileAdder);
}
