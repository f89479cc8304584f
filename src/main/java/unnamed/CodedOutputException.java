/*
 * Reports that writing into a flat byte array ran out of space, keeping the
 * IndexOutOfBoundsException as the cause; the longer constructor adds the write position, limit
 * and length to the message.
 */
package unnamed;

import java.io.IOException;

public final class CodedOutputException extends IOException {

    public CodedOutputException(final long position, final long limit, final int length, final IndexOutOfBoundsException cause){
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: "
                .concat(TextBuilders.withValue(position, "Pos: ", ", limit: ").append(limit).append(", len: ").append(length).toString()), cause);
    }

    public CodedOutputException(final IndexOutOfBoundsException cause){
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

}
