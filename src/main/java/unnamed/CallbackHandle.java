/*
 * Joins a back callback to the platform: register hands an OnBackInvokedCallback that runs the
 * action to a registration, and tells the attached callback whether it is enabled.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import java.util.function.Consumer;

public final class CallbackHandle {
    public final Runnable action;
    public final OnBackInvokedCallback platformCallback;
    public BackCallbackBase owner;

    public CallbackHandle(Runnable action) {
        this.action = action;
        this.platformCallback = action::run;
    }

    public void attach(BackCallbackBase owner) {
        this.owner = owner;
    }

    public void register(Consumer<OnBackInvokedCallback> registration, int enabled) {
        registration.accept(platformCallback);
        if (owner != null) {
            owner.onEnabledChanged(enabled != 0);
        }
    }
}
