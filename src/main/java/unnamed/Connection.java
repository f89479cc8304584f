package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A connection to a service that calls back the callbacks registered on it. */
public class Connection {
    public final List<Object> registered = new CopyOnWriteArrayList<>();

    public void register(Object callbacks) {
        registered.add(callbacks);
    }
}
