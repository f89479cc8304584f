package unnamed;

/* Bytes backed by a plain array. */
public final class ArrayBytes extends Bytes {
    public ArrayBytes(byte[] bytes) {
        super(bytes);
    }
}
