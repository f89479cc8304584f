package unnamed;

/* Base of builders over a LiteMessage. */
public class LiteMessageBuilder extends ProtoBuilderBase {
    public LiteMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
