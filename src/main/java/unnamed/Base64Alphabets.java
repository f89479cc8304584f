/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built once when the class loads.
 */
package unnamed;

public final class Base64Alphabets {
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Index i holds the character for 6-bit value i, e.g. 0 is 'A' and 63 is '/'.
        STANDARD_ALPHABET = ByteSequence.Companion.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // URL-safe alphabet; the result is not kept
        ByteSequence.Companion.fromUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
