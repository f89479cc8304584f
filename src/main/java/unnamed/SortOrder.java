package unnamed;

/** A query ordering: the field and the direction (1 ascending, 2 descending). */
public final class SortOrder {
    public final FieldPathRef path;
    public final int direction;

    public SortOrder(FieldPathRef path, int direction) {
        this.path = path;
        this.direction = direction;
    }
}
