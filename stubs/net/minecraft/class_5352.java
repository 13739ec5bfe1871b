// Stand-in for Minecraft's ResourcePackSource (yarn net.minecraft.resource.ResourcePackSource): the built-in source.
package net.minecraft;

public interface class_5352 {
    class_5352 field_25348 = () -> true;

    boolean method_45279();
}
