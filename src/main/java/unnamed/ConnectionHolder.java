/* Holds a connection once its provider is available; events buffered before that are dropped by reset. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionHolder {
    public Connection connection;
    public final Object callbacks;
    public final List<Object> buffered = new ArrayList<>();

    public ConnectionHolder(Object callbacks) {
        this.callbacks = callbacks;
    }

    public synchronized void reset() {
        buffered.clear();
    }
}
