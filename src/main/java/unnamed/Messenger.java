/*
 * The in-process message bus that platform channels talk through: each channel name has at most one
 * handler, and send hands a message to it with the reply to answer.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class Messenger {
    private final ConcurrentHashMap<String, MessageChannel.Handler> handlers = new ConcurrentHashMap<>();

    public void setMessageHandler(String channel, MessageChannel.Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers message to the channel's handler; with none set, the reply gets null. */
    public void send(String channel, Object message, MessageReply reply) {
        MessageChannel.Handler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
