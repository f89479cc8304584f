/*
 * Describes a future's state from its value: PENDING, FAILURE with the cause, or SUCCESS with
 * the result.
 */
package unnamed;

public final class FutureDescriptor {
    public final Object value;

    public FutureDescriptor(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        if (value == null) {
            return "status=PENDING";
        }
        if (value instanceof FutureBase.Failure) {
            return "status=FAILURE, cause=[" + ((FutureBase.Failure) value).cause + "]";
        }
        return "status=SUCCESS, result=[" + value + "]";
    }
}
