package unnamed;

/* A value handed to a mapper. */
public interface Input {
}
