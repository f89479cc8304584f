/*
 * A message queue of bounded capacity: offer adds while open and not full, poll takes the oldest,
 * close stops further offers and keeps the failure it was closed with.
 */
package unnamed;

import java.util.ArrayDeque;

public class MessageChannel<E> {
    public final int capacity;
    public final ArrayDeque<E> queue = new ArrayDeque<>();
    public boolean closed;
    public Throwable closeCause;

    public MessageChannel(int capacity) {
        this.capacity = capacity;
    }

    public synchronized boolean offer(E message) {
        if (closed || queue.size() >= capacity) {
            return false;
        }
        return queue.add(message);
    }

    public synchronized E poll() {
        return queue.poll();
    }

    public synchronized boolean close(Throwable cause) {
        if (closed) {
            return false;
        }
        closed = true;
        closeCause = cause;
        return true;
    }
}
