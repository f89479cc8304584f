package unnamed;

/** A ReplyCallback under the name its API takes. */
public final class ReplyForwarder extends ReplyCallback {
    public ReplyForwarder(MessageReply reply, int variant) {
        super(reply, variant);
    }
}
