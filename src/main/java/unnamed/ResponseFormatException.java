package unnamed;

/** A backend response that could not be read. */
public class ResponseFormatException extends Exception {
    public ResponseFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
