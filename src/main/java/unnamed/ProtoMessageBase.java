/*
 * Base of the protobuf-lite messages. Each message answers dynamicMethod(method) for the roles
 * 3 (message info), 4 (new instance), 5 (new builder), 6 (default instance) and 7 (parser), and
 * registers its default instance when its class loads. parseMessage reads protobuf's wire framing
 * into a new instance; fields it has no layout for are skipped, malformed bytes throw.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Default instances live in a concurrent map keyed by class. parserFor looks one up and wraps it
 * in a Parser, whose parseFrom calls parseMessage. parseMessage gets a fresh instance from
 * dynamicMethod(4) and then reads tags with readVarint. It passes each tag to skipField, which
 * moves the shared cursor. No field value is stored, so the returned instance is as
 * dynamicMethod(4) made it. pos is a one-element array so every helper advances one cursor.
 */
public abstract class ProtoMessageBase {
    public static final Map<Class<?>, ProtoMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method);

    public static <T extends ProtoMessageBase> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public final ProtoBuilderBase createBuilder() {
        return (ProtoBuilderBase) dynamicMethod(5);
    }

    public static Parser parserFor(Class<? extends ProtoMessageBase> type) {
        ProtoMessageBase defaultInstance = DEFAULT_INSTANCES.get(type);
        // A type with no registered default instance fails here, before any bytes are read.
        if (defaultInstance == null) {
            throw new IllegalArgumentException("No default instance registered for " + type.getName());
        }
        return new Parser(defaultInstance);
    }

    public static ProtoMessageBase parseMessage(ProtoMessageBase defaultInstance, Bytes bytes, ParseRegistry registry)
            throws MessageParseException {
        ProtoMessageBase message = (ProtoMessageBase) defaultInstance.dynamicMethod(4);
        byte[] data = bytes.bytes;
        int[] pos = {0};
        // The loop stops only at the exact end of the data; a field running past the end throws
        // instead.
        while (pos[0] < data.length) {
            skipField(data, pos, readVarint(data, pos));
        }
        return message;
    }

    private static long readVarint(byte[] data, int[] pos) throws MessageParseException {
        long value = 0;
        // At most ten bytes are read (shifts 0 to 63); a continuation bit on the tenth byte makes
        // the varint malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) {
                throw new MessageParseException("While parsing a protocol message, the input ended unexpectedly.");
            }
            byte b = data[pos[0]++];
            // Each byte adds its low 7 bits, least significant group first, e.g. bytes 0x96 0x01
            // give 0x16 + (1 << 7) = 150.
            value |= (long) (b & 0x7F) << shift;
            // A Java byte is negative when its top continuation bit is set, so b >= 0 marks the
            // last byte.
            if (b >= 0) {
                return value;
            }
        }
        throw new MessageParseException("CodedInputStream encountered a malformed varint.");
    }

    /* Skips one field after its tag; a group is skipped up to its end tag, which must match. */
    private static void skipField(byte[] data, int[] pos, long tag) throws MessageParseException {
        if ((tag >>> 3) == 0) {
            throw new MessageParseException("Protocol message contained an invalid tag (zero).");
        }
        long length;
        // The wire type is in the low 3 bits: 0 varint, 1 eight bytes, 2 length-prefixed, 3 group
        // start, 5 four bytes. An end-group tag (4) outside a group, or type 6 or 7, is rejected.
        switch ((int) (tag & 7)) {
            case 0:
                readVarint(data, pos);
                return;
            case 1:
                length = 8;
                break;
            case 2:
                length = readVarint(data, pos);
                break;
            case 3:
                while (true) {
                    long inner = readVarint(data, pos);
                    // An end-group tag closes this group only if its field number matches the
                    // start tag's. Other tags, including nested groups, are skipped by recursion.
                    if ((inner & 7) == 4) {
                        if ((inner >>> 3) != (tag >>> 3)) {
                            break;
                        }
                        return;
                    }
                    skipField(data, pos, inner);
                }
                throw new MessageParseException("Protocol message end-group tag did not match expected tag.");
            case 5:
                length = 4;
                break;
            default:
                throw new MessageParseException("Protocol message tag had invalid wire type.");
        }
        // length < 0 catches a length varint with its top bit set. Comparing against the bytes
        // left, rather than pos plus length, avoids int overflow.
        if (length < 0 || length > data.length - pos[0]) {
            throw new MessageParseException("While parsing a protocol message, the input ended unexpectedly.");
        }
        pos[0] += (int) length;
    }

    /* Parses bytes into messages of one registered type. */
    public static final class Parser {
        public final ProtoMessageBase defaultInstance;

        public Parser(ProtoMessageBase defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        public ProtoMessageBase parseFrom(Bytes bytes) throws MessageParseException {
            return parseMessage(defaultInstance, bytes, null);
        }
    }
}
