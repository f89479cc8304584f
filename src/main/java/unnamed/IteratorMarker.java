package unnamed;

/* Marks iterators that walk an indexed source. */
public interface IteratorMarker {
}
