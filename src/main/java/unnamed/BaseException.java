package unnamed;

/* Base of the service's checked exceptions. */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
