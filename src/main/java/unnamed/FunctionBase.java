package unnamed;

/* Marks a function that returns an R. */
public interface FunctionBase<R> {
}
