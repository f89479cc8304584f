/*
 * Builder over a LiteMessage that has to be passed in. The no-argument form throws
 * NullPointerException before the superclass constructor runs.
 */
package unnamed;

public final class MessageWrapper extends LiteBuilder {

    // The no-argument constructor always fails.
    public MessageWrapper() {
        super(rejectConstruction());
    }

    public MessageWrapper(LiteMessage message) {
        super(message);
    }

    private static LiteMessage rejectConstruction() {
        throw new NullPointerException();
    }
}
