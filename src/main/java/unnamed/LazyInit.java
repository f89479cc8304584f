package unnamed;

/** Values made on first use. */
public final class LazyInit {
    private LazyInit() {
    }

    /** Makes the value when it is first needed. */
    public interface Source {
        Object get();
    }
}
