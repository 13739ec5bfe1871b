// Stand-in for EMI's exclusion area registry: keeps the areas by screen class and reports a screen's bounds.
package dev.emi.emi.registry;

import dev.emi.emi.api.EmiExclusionArea;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.widget.Bounds;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_437;

public class EmiExclusionAreas implements EmiRegistry {
    private final Map<Class<?>, List<EmiExclusionArea<?>>> areas = new HashMap<>();

    @Override
    public <T extends class_437> void addExclusionArea(Class<T> clazz, EmiExclusionArea<T> area) {
        areas.computeIfAbsent(clazz, c -> new ArrayList<>()).add(area);
    }

    @SuppressWarnings("unchecked")
    public List<Bounds> getExclusion(class_437 screen) {
        List<Bounds> out = new ArrayList<>();
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass())
            for (EmiExclusionArea<?> area : areas.getOrDefault(c, List.of()))
                ((EmiExclusionArea<class_437>) area).addExclusionArea(screen, out::add);
        return out;
    }
}
