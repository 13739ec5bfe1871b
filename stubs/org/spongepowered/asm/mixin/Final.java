// Stand-in for Mixin's @Final marker annotation.
package org.spongepowered.asm.mixin;

public @interface Final {
}
