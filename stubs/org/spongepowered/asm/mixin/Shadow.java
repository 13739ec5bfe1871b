// Stand-in for Mixin's @Shadow marker annotation.
package org.spongepowered.asm.mixin;

/**
 * Declares no prefix, remap or aliases, unlike Mixin's Shadow.
 */
public @interface Shadow {
}
