// Stand-in for EMI's EmiRegistry: only exclusion areas.
package dev.emi.emi.api;

import net.minecraft.class_437;

public interface EmiRegistry {
    <T extends class_437> void addExclusionArea(Class<T> clazz, EmiExclusionArea<T> area);
}
