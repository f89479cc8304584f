package unnamed;

/* Given each message that an actor could no longer deliver, with the failure that ended it. */
public interface CleanupCallback {
    void onUndelivered(Object message, Throwable cause);
}
