package unnamed;

public final class ErrorUtils {
    /* Rethrows an unchecked throwable as it is, anything else wrapped in a RuntimeException. */
    public static void rethrow(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }
}
