package unnamed;

/** A ReplyCallback under the name its API takes. */
public final class ReplyAdapter extends ReplyCallback {
    public ReplyAdapter(MessageReply reply, int variant) {
        super(reply, variant);
    }
}
