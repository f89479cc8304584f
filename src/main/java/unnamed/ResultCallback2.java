/*
 * Callback receiving a request together with its response.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(Request request, Response response);
}
