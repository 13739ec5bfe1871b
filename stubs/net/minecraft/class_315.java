// Stand-in for Minecraft's GameOptions (yarn net.minecraft.client.option.GameOptions): per-category sound volumes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_315 {
    public final Map<class_3419, Float> field_1916 = new HashMap<>();

    public float method_1630(class_3419 category) { return field_1916.getOrDefault(category, 1.0f); }
}
