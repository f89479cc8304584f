/*
 * Java's view of kotlin.Result, whose *_impl members Java can't call: the unboxed form is the value itself,
 * or, for a failure, what kotlin.ResultKt.createFailure returns; box_impl wraps that form and unbox_impl
 * gives it back, so values pass between the Java and Kotlin sides unchanged.
 */
package unnamed;

public final class Result {
    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }

    public Object unbox_impl() {
        return value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof kotlin.Result.Failure;
    }

    public static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Result && java.util.Objects.equals(value, ((Result) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return isFailure_impl(value) ? "Failure(" + exceptionOrNull_impl(value) + ")" : "Success(" + value + ")";
    }
}
