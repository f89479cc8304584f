package unnamed;

/* A value that may be present or absent. */
public abstract class OptionalValue {
    public abstract Object getValue();

    public abstract boolean isPresent();
}
