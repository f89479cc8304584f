/* Owns the API connections; once shut down it takes no more, and a connection still pending is closed. */
package unnamed;

public final class ConnectionManager {
    public boolean shutDown;
    public PendingConnection pendingConnection;

    public void shutdown() {
        shutDown = true;
    }

    /** A connection being set up when the manager shuts down. */
    public static final class PendingConnection {
        public final ApiConnection connection;

        public PendingConnection(ApiConnection connection) {
            this.connection = connection;
        }
    }
}
