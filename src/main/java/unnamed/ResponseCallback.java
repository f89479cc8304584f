package unnamed;

/** Receives the answer to a service request: a response, or an error code. */
public interface ResponseCallback {
    void onSuccess(ApiResponse response);

    void onError(String error);
}
