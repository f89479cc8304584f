package unnamed;

/** A failure that a platform channel answers with its code, message and details. */
public class DetailedError extends RuntimeException {
    public final String code;
    public final String message;
    public final Object details;

    public DetailedError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
