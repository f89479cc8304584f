/*
 * An immutable run of bytes.
 */
package unnamed;

public class Bytes {
    public static final Bytes EMPTY = new ArrayBytes(new byte[0]);
    public final byte[] bytes;

    public Bytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
