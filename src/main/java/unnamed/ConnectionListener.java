/* One listener for both connection changes and failures, in either of the two listener forms. */
package unnamed;

public interface ConnectionListener extends ConnectionCallback, ConnectionFailureListener,
        ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener {
}
