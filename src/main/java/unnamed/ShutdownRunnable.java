package unnamed;

public final class ShutdownRunnable implements Runnable {
    public final ConnectionManager owner;

    public ShutdownRunnable(ConnectionManager connectionManager) {
        this.owner = connectionManager;
    }

    @Override
    public final void run() {
        ConnectionManager connectionManager = owner;
        connectionManager.shutdown();
        ConnectionManager.PendingConnection pendingConnection = connectionManager.pendingConnection;
        if (pendingConnection != null) {
            pendingConnection.connection.close();
        }
    }
}
