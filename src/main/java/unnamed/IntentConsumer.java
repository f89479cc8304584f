/*
 * Takes an Intent value and triggers the dispatcher of the IntentHost given at construction. A
 * non-Intent argument throws ClassCastException.
 */
package unnamed;

import android.content.Intent;

public final class IntentConsumer implements ValueConsumer {
    public final IntentHost host;

    public IntentConsumer(IntentHost intentHost) {
        this.host = intentHost;
    }

    @Override
    public final void accept(Object obj) {
        Intent intent = (Intent) obj;
        this.host.dispatcher.dispatch();
    }
}
