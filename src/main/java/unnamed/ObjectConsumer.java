package unnamed;

/** Accepts one object. */
public interface ObjectConsumer {
    void accept(Object obj);
}
