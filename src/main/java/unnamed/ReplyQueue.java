/* Replies waiting for one value: deliver answers each of them, in order, and empties the queue. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReplyQueue {
    private final List<ReplyCallback> waiting = new ArrayList<>();

    public synchronized void enqueue(ReplyCallback callback) {
        waiting.add(callback);
    }

    public void deliver(Object value) {
        List<ReplyCallback> toAnswer;
        synchronized (this) {
            toAnswer = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (ReplyCallback callback : toAnswer) {
            callback.invoke(Result.box_impl(Result.constructor_impl(value)));
        }
    }
}
