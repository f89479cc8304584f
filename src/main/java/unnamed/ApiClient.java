/* The listener types a Play services API client is built with. */
package unnamed;

public class ApiClient {
    /** Told about connection changes. */
    public interface ConnectionCallbacks {
    }

    /** Told when a connection fails. */
    public interface ConnectionFailedListener {
    }
}
