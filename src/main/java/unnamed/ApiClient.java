/* An API client: the service its requests go through, and the listener types such a client is built with. */
package unnamed;

public class ApiClient {
    public final Object service;

    public ApiClient(Object service) {
        this.service = service;
    }

    /** Told about connection changes. */
    public interface ConnectionCallbacks {
    }

    /** Told when a connection fails. */
    public interface ConnectionFailedListener {
    }
}
