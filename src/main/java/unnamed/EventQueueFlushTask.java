/*
 * Pool task that flushes the SDK's event queue.
 */
package unnamed;

import com.quarono.lib.QuaroNo;

public final class EventQueueFlushTask implements Runnable {
    @Override
    public void run() {
        QuaroNo.flushQueue();
    }
}
