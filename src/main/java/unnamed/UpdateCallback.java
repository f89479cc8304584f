package unnamed;

/*
 * Answers an account update: a response goes to the listener as its result, an error to the
 * error callback, which fails the listener.
 */
public final class UpdateCallback implements ResponseCallback {
    private final ResultListener listener;
    private final ResponseCallback errors;

    /** requester is the callback whose request this answers; errors go to the errors callback. */
    public UpdateCallback(ResponseCallback requester, ResultListener listener, ResponseCallback errors) {
        this.listener = listener;
        this.errors = errors;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        listener.onResult(response);
    }

    @Override
    public void onError(String error) {
        errors.onError(error);
    }
}
