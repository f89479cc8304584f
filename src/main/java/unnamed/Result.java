/*
 * A box around one outcome, held the way kotlin.Result holds it: the plain value on success, or on failure
 * the object that kotlin.ResultKt.createFailure makes. The static *_impl members work on the unboxed value,
 * so values pass between the Java and Kotlin sides unchanged.
 */
package unnamed;

public final class Result<T> {
    private final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static <T> Result<T> box_impl(Object value) {
        return new Result<>(value);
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
}
