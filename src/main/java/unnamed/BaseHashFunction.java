package unnamed;

/* Base of the hash functions. */
public abstract class BaseHashFunction {
    public BaseHashFunction(int unused) {
    }
}
