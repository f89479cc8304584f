package unnamed;

/** A backend call that failed with a status string, such as "MISSING_RECAPTCHA_TOKEN". */
public class ApiStatusException extends Exception {
    public final String status;

    public ApiStatusException(String status, String message) {
        super(message);
        this.status = status;
    }
}
