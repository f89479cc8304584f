/*
 * Converts ECIES keys to their proto form: the public key message's coordinates (x as field 3, y as
 * field 4) in wire format, and the variant as the proto's output prefix type number.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class EciesProtoConverter {
    public static final int TINK = 1;
    public static final int RAW = 3;
    public static final int CRUNCHY = 4;

    public static ProtoKey toProtoKey(EciesKeyData key) {
        return new ProtoKey(key.x, key.y);
    }

    public static int toPrefixType(OutputPrefixVariant variant) {
        switch (variant) {
            case TINK:
                return TINK;
            case CRUNCHY:
                return CRUNCHY;
            default:
                return RAW;
        }
    }

    public static final class ProtoKey {
        public final byte[] x;
        public final byte[] y;

        public ProtoKey(byte[] x, byte[] y) {
            this.x = x;
            this.y = y;
        }

        public Bytes toByteData() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            writeBytes(out, 3, x);
            writeBytes(out, 4, y);
            return new ArrayBytes(out.toByteArray());
        }

        private static void writeBytes(ByteArrayOutputStream out, int field, byte[] value) {
            out.write(field << 3 | 2);
            int length = value.length;
            while (length >= 0x80) {
                out.write(length & 0x7F | 0x80);
                length >>>= 7;
            }
            out.write(length);
            out.write(value, 0, value.length);
        }
    }
}
