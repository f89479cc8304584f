/*
 * A future whose descriptor and toString both come from a subclass-supplied delegate, which
 * delegate() is asked for on every call.
 */
package unnamed;

public abstract class DelegatingFuture<T extends FutureBase<T>> extends FutureBase<T> {
    public abstract FutureBase<?> delegate();

    @Override
    public FutureDescriptor descriptor() {
        return delegate().descriptor();
    }

    @Override
    public final String toString() {
        ObjectDescriber.Builder helper = ObjectDescriber.of(this);
        helper.add(delegate(), "delegate");
        return helper.toString();
    }
}
