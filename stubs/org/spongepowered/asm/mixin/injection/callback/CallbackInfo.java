// Stand-in for Mixin's CallbackInfo: lets an injector cancel the target method.
package org.spongepowered.asm.mixin.injection.callback;

import java.util.concurrent.CancellationException;

/**
 * Has no getId or isCancellable, both of which Mixin's CallbackInfo offers.
 */
public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public boolean isCancelled() { return cancelled; }

    public void cancel() {
        if (!cancellable) throw new CancellationException("The call " + name + " is not cancellable.");
        cancelled = true;
    }
}
