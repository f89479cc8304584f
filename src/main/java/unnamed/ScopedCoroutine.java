/*
 * Message accessor wrapping a ProtoMessage, which is passed straight to the base builder.
 */
package unnamed;

public final class ScopedCoroutine extends MessageBuilderBase implements MessageAccessor {
    // Not usable without a message; always throws.
    public ScopedCoroutine() {
        super(null);
        throw null;
    }

    public ScopedCoroutine(ProtoMessage message) {
        super(message);
    }
}
