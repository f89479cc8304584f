/*
 * Shuts down a connection manager, then closes its pending connection if one is still present.
 */
package unnamed;

public final class ShutdownRunnable implements Runnable {
    public final ConnectionManager owner;

    public ShutdownRunnable(ConnectionManager connectionManager) {
        this.owner = connectionManager;
    }

    @Override
    public final void run() {
        owner.shutdown();
        // Read after shutdown, so whatever connection is pending at that point gets closed.
        ConnectionManager.PendingConnection pendingConnection = owner.pendingConnection;
        if (pendingConnection != null) {
            pendingConnection.connection.close();
        }
    }
}
