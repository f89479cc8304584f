/* Stored events with their times; performWork drops those older than maxAgeMs and gives back how many it dropped. */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * record stamps an event name with the clock's current time, replacing any earlier time for that
 * name. performWork sweeps the map under the same lock, so no record can interleave with it.
 */
public final class PersistentStore {
    public final TimeSource clock;
    public final long maxAgeMs;
    private final LinkedHashMap<String, Long> events = new LinkedHashMap<>();

    public PersistentStore(TimeSource clock, long maxAgeMs) {
        this.clock = clock;
        this.maxAgeMs = maxAgeMs;
    }

    public synchronized void record(String event) {
        events.put(event, clock.getTime());
    }

    public synchronized Object performWork() {
        // E.g. time 10000 and maxAgeMs 3000 give a cutoff of 7000: an event at 6999 is dropped,
        // while one at exactly 7000 stays.
        long oldest = clock.getTime() - maxAgeMs;
        int dropped = 0;
        for (Iterator<Map.Entry<String, Long>> it = events.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue() < oldest) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the walk.
                it.remove();
                dropped++;
            }
        }
        return dropped;
    }
}
