/* Delivers a value to a callback when run; kind 4 hands a failure to a ResponseCallback's onError. */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object value;

    public CallbackRunnable(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind != 4) {
            throw new IllegalStateException("No callback of kind " + kind);
        }
        ((ResponseCallback) callback).onError(String.valueOf(value));
    }
}
