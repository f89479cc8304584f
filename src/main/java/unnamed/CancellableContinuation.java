package unnamed;

/** The suspended caller waiting for a value. */
public interface CancellableContinuation<T> {
    void resume(T value);
}
