/*
 * Collects the player's analytics events; it keeps the latest audio position reported as
 * advancing, in microseconds (unset until the first report).
 */
package unnamed;

public final class AnalyticsCollector {
    public long audioPositionUs = -9223372036854775807L;

    public void onAudioPositionAdvancing(long positionUs) {
        this.audioPositionUs = positionUs;
    }
}
