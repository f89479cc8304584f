/* The measurement log; verbose writes a message with the value it is about. */
package unnamed;

import android.util.Log;

public final class EventLog {
    public final Level verbose = new Level(Log.VERBOSE);

    public final class Level {
        public final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void write(Object value, String message) {
            Log.println(priority, "FA", message + ", " + value);
        }
    }
}
