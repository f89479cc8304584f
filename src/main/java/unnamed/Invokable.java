package unnamed;

/* A callable whose kind can be asked. */
public interface Invokable<R> {
    boolean isSuspend();
}
