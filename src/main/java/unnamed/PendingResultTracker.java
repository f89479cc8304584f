/* Tracks the results still pending on a connection when a call completes. */
package unnamed;

public final class PendingResultTracker {
}
