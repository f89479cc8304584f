package unnamed;

/* A whole quantity, as floor gives it. */
public final class Quantity {
    public final long value;

    public Quantity(long value) {
        this.value = value;
    }
}
