/* One API's connected client, with the listener registrations made through it, by key. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ApiConnection {
    public final ApiDescriptor.Client client;
    public final Map<ListenerRegistry.Key, ListenerRegistration> listeners = new HashMap<>();
    public boolean closed;

    public ApiConnection(ApiDescriptor.Client client) {
        this.client = client;
    }

    /** Closes the connection; its listener registrations go with it. */
    public void close() {
        closed = true;
        listeners.clear();
    }
}
