package unnamed;

import java.util.List;

/* The list view of a read-only collection. */
public interface ImmutableListView<E> extends List<E> {
}
