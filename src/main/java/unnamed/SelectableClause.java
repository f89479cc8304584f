package unnamed;

/* A clause that a select can wait on, giving a T. */
public interface SelectableClause<T> {
}
