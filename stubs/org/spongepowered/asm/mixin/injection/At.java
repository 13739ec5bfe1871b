// Stand-in for Mixin's @At: the injection point.
package org.spongepowered.asm.mixin.injection;

public @interface At {
    /**
     * Only value is declared, while Mixin's At also takes target, ordinal, shift and more.
     */
    String value();
}
