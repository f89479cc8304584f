/* A value that arrives later: set hands it to each handler waiting for it, and whenAvailable to later ones at once. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LazyProvider {
    private final List<ProviderHandler> waiting = new ArrayList<>();
    private Object value;

    public synchronized Object get() {
        return value;
    }

    public void whenAvailable(ProviderHandler handler) {
        synchronized (this) {
            if (value == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.onAvailable(this);
    }

    public void set(Object newValue) {
        List<ProviderHandler> toTell;
        synchronized (this) {
            value = newValue;
            toTell = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ProviderHandler handler : toTell) {
            handler.onAvailable(this);
        }
    }
}
