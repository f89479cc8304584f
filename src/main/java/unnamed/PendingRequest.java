package unnamed;

/** A channel call waiting for a task's outcome, answered through its callback. */
public final class PendingRequest {
    public final Callback1 callback;

    public PendingRequest(Callback1 callback) {
        this.callback = callback;
    }
}
