package unnamed;

/* Told when an actor's scope completes, with the failure or null. */
public interface CompletionCallback {
    void onComplete(Throwable cause);
}
