/* Internal consistency checks. */
package unnamed;

public final class Assert {
    private Assert() {
    }

    /** Throws an AssertionError with the formatted message when condition is false. */
    public static void hardAssert(String format, boolean condition, Object... args) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
        }
    }
}
