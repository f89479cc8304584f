/*
 * Wraps an optional Runnable together with a BackCallback that is created through a LazyValue on
 * the first getCallback. Building the callback creates a CallbackHandle around an ActionRunnable
 * for this controller and attaches it to the callback. registerCallbacks then registers that
 * handle with the given dispatcher twice: once at default priority with argument 1 and once at
 * overlay priority with argument 0.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

/**
 * Predictive back controller that registers its back callbacks with an {@link OnBackInvokedDispatcher}.
 */
public final class PredictiveBackController {
    public final Runnable onBackInvokedCallback;

    public final LazyValue<BackCallback> backCallback;

    public PredictiveBackController(Runnable onBackInvokedCallback) {
        super();
        this.onBackInvokedCallback = onBackInvokedCallback;
        // BackCallback is an inner class, so the supplier ties each created callback to this
        // controller instance.
        this.backCallback = new LazyValue<>(() -> new BackCallback());
    }

    public final BackCallback getCallback() {
        return this.backCallback.getValue();
    }

    public final void registerCallbacks(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        getCallback().callbackHandle.register(new BackCallbackRegistration(onBackInvokedDispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT), 1);
        getCallback().callbackHandle.register(new BackCallbackRegistration(onBackInvokedDispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY), 0);
    }

    public PredictiveBackController() {
        // The no-argument form stores a null onBackInvokedCallback.
        this(null);
    }

    public final class BackCallback extends BackCallbackBase {
        public final CallbackHandle callbackHandle;

        public BackCallback() {
            super();
            CallbackHandle callbackHandle = new CallbackHandle(new ActionRunnable(PredictiveBackController.this, 5));
            callbackHandle.attach(this);
            this.callbackHandle = callbackHandle;
        }

        @Override
        public final void onEnabledChanged(boolean enabled) {
        }
    }
}
