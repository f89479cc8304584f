package unnamed;

/* Base of builders over a LiteMessage. */
public class LiteBuilder extends ProtoBuilderBase {
    public LiteBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
