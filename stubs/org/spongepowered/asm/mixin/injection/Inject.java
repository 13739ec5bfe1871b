// Stand-in for Mixin's @Inject: target methods, injection points, cancellable.
package org.spongepowered.asm.mixin.injection;

/**
 * Declares no locals, require or remap, unlike Mixin's Inject.
 */
public @interface Inject {
    String[] method() default {};

    At[] at();

    boolean cancellable() default false;
}
