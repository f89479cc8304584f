package unnamed;

/** A JSON type that can't be made or read. */
public class JsonAccessException extends RuntimeException {
    public JsonAccessException(String message) {
        super(message);
    }
}
