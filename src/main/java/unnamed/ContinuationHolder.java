/*
 * Holds the continuation a suspended caller left to be resumed; null until one is stored.
 */
package unnamed;

public final class ContinuationHolder<T> {
    public volatile T value;
}
