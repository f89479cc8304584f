package unnamed;

/** A Flutter method channel. */
public class MethodChannel {
    /** Answers one method call. */
    public interface Result {
        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
