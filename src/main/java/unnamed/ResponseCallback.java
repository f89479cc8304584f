/* Receives the outcome of a request. */
package unnamed;

public interface ResponseCallback {
    void onError(String message);
}
