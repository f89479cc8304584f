package unnamed;

import android.window.OnBackInvokedDispatcher;

/* The registration at overlay priority (see BackCallbackOne). */
public final class BackCallbackTwo extends BackCallbackOne {
    public BackCallbackTwo(OnBackInvokedDispatcher dispatcher, int priority) {
        super(dispatcher, priority);
    }
}
