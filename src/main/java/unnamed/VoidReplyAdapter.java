package unnamed;

/** A ReplyCallback under the name its API takes. */
public final class VoidReplyAdapter extends ReplyCallback {
    public VoidReplyAdapter(MessageReply reply, int variant) {
        super(reply, variant);
    }
}
