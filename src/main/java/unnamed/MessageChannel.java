/*
 * A channel in one of two roles, chosen by the constructor. On a Messenger it is a named platform
 * channel: setHandler installs (or, with null, removes) the handler for its messages. Built with a
 * capacity it is an actor's message queue: offer adds while open and not full, poll takes the oldest,
 * close stops further offers and keeps the failure it was closed with.
 */
package unnamed;

import java.util.ArrayDeque;

public class MessageChannel<T> {
    public final Messenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final Object taskQueue;
    public final int capacity;
    public final ArrayDeque<T> queue = new ArrayDeque<>();
    public boolean closed;
    public Throwable closeCause;

    public MessageChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this(messenger, name, codec, taskQueue, 0);
    }

    public MessageChannel(int capacity) {
        this(null, null, null, null, capacity);
    }

    private MessageChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue, int capacity) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
        this.capacity = capacity;
    }

    public void setHandler(Handler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public synchronized boolean offer(T message) {
        if (closed || queue.size() >= capacity) {
            return false;
        }
        return queue.add(message);
    }

    public synchronized T poll() {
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

    /** Handles one message and answers it through the reply. */
    public interface Handler {
        void onMessage(Object message, MessageReply reply);
    }
}
