package unnamed;

/* Holds a state of type S. */
public interface StateHolder<S> {
}
