/*
 * Builder for LiteMessage that passes its default instance straight to ProtoBuilderBase.
 */
package unnamed;

/* Builder of LiteMessage. */
public final class DefaultInstanceBuilder extends ProtoBuilderBase {
    public DefaultInstanceBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
