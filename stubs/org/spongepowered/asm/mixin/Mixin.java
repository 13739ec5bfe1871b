// Stand-in for Mixin's @Mixin: names the target classes (no transformer runs here).
package org.spongepowered.asm.mixin;

public @interface Mixin {
    /**
     * Only value is declared, while Mixin's annotation also has targets, priority and remap.
     */
    Class<?>[] value() default {};
}
