package unnamed;

import java.io.IOException;

/* Thrown when bytes are not a well-formed protobuf message. */
public final class MessageParseException extends IOException {
    public MessageParseException(String message) {
        super(message);
    }
}
