package unnamed;

public final class EmptyMessage extends LiteMessageBuilder implements LiteMessageView {

    public EmptyMessage() {
        super(missingDefaultInstance());
    }

    public EmptyMessage(LiteMessage message) {
        super(message);
    }

    // No default instance exists, so the no-argument constructor always fails.
    private static LiteMessage missingDefaultInstance() {
        throw null;
    }
}
