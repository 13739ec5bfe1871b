// Stand-in for EMI's EmiExclusionArea: gives the bounds EMI must keep clear on a screen.
package dev.emi.emi.api;

import dev.emi.emi.api.widget.Bounds;
import java.util.function.Consumer;
import net.minecraft.class_437;

public interface EmiExclusionArea<T extends class_437> {
    void addExclusionArea(T screen, Consumer<Bounds> consumer);
}
