// Stand-in for Mixin's @Mutable marker annotation.
package org.spongepowered.asm.mixin;

public @interface Mutable {
}
