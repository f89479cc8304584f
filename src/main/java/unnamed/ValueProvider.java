package unnamed;

/** Hands out a value when asked. */
public interface ValueProvider {
    Object get();
}
