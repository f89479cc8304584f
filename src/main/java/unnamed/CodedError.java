package unnamed;

/** A failure that a platform channel answers with its code and message, and no details. */
public class CodedError extends RuntimeException {
    public final String code;
    public final String message;

    public CodedError(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
