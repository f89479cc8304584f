package unnamed;

/** Told when a deferred provider has its value. */
public interface ProviderHandler {
    void onAvailable(LazyProvider provider);
}
