/* The options of one credential request. */
package unnamed;

public final class RequestOptions {
    public final String requestId;

    public RequestOptions(String requestId) {
        this.requestId = requestId;
    }
}
