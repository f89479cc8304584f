package unnamed;

/** Receives a platform-channel reply, already in its list shape. */
public interface ResultListener {
    void onResult(Object reply);
}
