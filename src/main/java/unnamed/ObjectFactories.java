package unnamed;

/** Makers of the objects a JSON reader fills. */
public final class ObjectFactories {
    private ObjectFactories() {
    }

    /** Makes one new, empty object. */
    public interface Factory {
        Object create();
    }
}
