package unnamed;

/** Answers one message sent on a MessageChannel. */
public interface MessageReply {
    void reply(Object reply);
}
