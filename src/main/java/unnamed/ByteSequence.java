/*
 * An immutable byte sequence; Companion.fromUtf8 encodes a string as UTF-8.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ByteSequence {
    public static final Companion Companion = new Companion();
    public final byte[] bytes;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static final class Companion {
        public ByteSequence fromUtf8(String text) {
            return new ByteSequence(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
