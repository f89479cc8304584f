package unnamed;

/* Base of builders over a ProtoMessage. */
public class MessageBuilderBase extends ProtoBuilderBase {
    public MessageBuilderBase(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }
}
