package unnamed;

/* Creates message channels; the overflow and defaults arguments of the call sites are not used. */
public final class ChannelFactory {
    public static MessageChannel create(int capacity, Object onBufferOverflow, int defaults) {
        return new MessageChannel<>(capacity);
    }
}
