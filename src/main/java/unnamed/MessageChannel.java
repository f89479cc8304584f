/* A named channel on a Messenger: setHandler installs (or, with null, removes) the handler for its messages. */
package unnamed;

public class MessageChannel<T> {
    public final Messenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final Object taskQueue;

    public MessageChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setHandler(Handler handler) {
        messenger.setMessageHandler(name, handler);
    }

    /** Handles one message and answers it through the reply. */
    public interface Handler {
        void onMessage(Object message, MessageReply reply);
    }
}
