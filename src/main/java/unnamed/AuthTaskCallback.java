/*
 * Callback receiving a request together with its response.
 */
package unnamed;

public interface AuthTaskCallback {
    void onResult(Request request, Response response);
}
