package unnamed;

/** A one-argument callback, as Kotlin's Function1. */
public interface Callback1 {
    Object invoke(Object input);
}
