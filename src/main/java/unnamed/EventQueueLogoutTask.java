/*
 * Pool task run at logout: flushes the captured queue, so the events queued before logout go out.
 */
package unnamed;

import com.quarono.lib.queue.EventQueue;

public final class EventQueueLogoutTask implements Runnable {
    private final EventQueue queue;

    /** The int only tells the call sites apart. */
    public EventQueueLogoutTask(EventQueue queue, int site) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.flush();
    }
}
