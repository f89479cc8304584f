/*
 * Makes the failure value that a Result holds for a throwable, the same object Kotlin's Result makes.
 */
package unnamed;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
