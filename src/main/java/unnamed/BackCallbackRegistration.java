/*
 * Registers a back callback with a dispatcher at the priority given.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import java.util.function.Consumer;

/**
 * As a Consumer it lets CallbackHandle.register hand over its platform callback without knowing
 * the dispatcher or the priority.
 */
public final class BackCallbackRegistration implements Consumer<OnBackInvokedCallback> {
    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;

    public BackCallbackRegistration(OnBackInvokedDispatcher dispatcher, int priority) {
        this.dispatcher = dispatcher;
        this.priority = priority;
    }

    @Override
    public void accept(OnBackInvokedCallback callback) {
        // Each call to accept registers the given callback with the stored dispatcher at the
        // stored priority.
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }
}
