/* Hosts intent handling: its dispatcher runs when an intent arrives. */
package unnamed;

public final class IntentHost {
    public final Dispatcher dispatcher;

    public IntentHost(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public interface Dispatcher {
        void dispatch();
    }
}
