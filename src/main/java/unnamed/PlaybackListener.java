package unnamed;

/** Listens to a media player's playback events. */
public interface PlaybackListener {
    /** When an event happened, in elapsed real time. */
    final class EventInfo {
        public final long realtimeMs;

        public EventInfo(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
