/* Hosts intent handling: its dispatcher receives the intents handed to it. */
package unnamed;

import android.content.Intent;

public final class IntentHost {
    public final Dispatcher dispatcher;

    public IntentHost(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public interface Dispatcher {
        void dispatch(Intent intent);
    }
}
