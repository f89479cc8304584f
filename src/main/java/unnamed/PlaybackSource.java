/*
 * The contract for a loading media source: it reports buffered and next-load positions, continues
 * loading for a TimeRange, seeks, and tells a Callback when it is ready.
 */
package unnamed;

public interface PlaybackSource
{
  long getBufferedPositionUs();

  boolean isLoading();

  boolean maybeContinueLoading(TimeRange timeRange);

  long getNextLoadPositionUs();

  void seekToUs(long positionUs);

  interface Callback<T extends PlaybackSource>
  {
    void onSourceReady(T source);
  }
}
