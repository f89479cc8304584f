/* The connection to the auth backend: send queues a user's request until the backend takes it, in order. */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Channel {
    public final ConcurrentLinkedQueue<Map.Entry<String, RequestCallback>> outbox = new ConcurrentLinkedQueue<>();

    public void send(String userId, RequestCallback callback) {
        outbox.add(new AbstractMap.SimpleImmutableEntry<>(userId, callback));
    }
}
