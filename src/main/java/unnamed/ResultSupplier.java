/*
 * Zero-argument function that returns a value of type R, built on the shared function base.
 */
package unnamed;

public interface ResultSupplier<R> extends FunctionBase<R> {
    R invoke();
}
