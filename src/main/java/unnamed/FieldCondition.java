/*
 * Pairs one field path with a filter operator; the class itself does no matching.
 */
package unnamed;

/** A query filter on one field. */
public final class FieldCondition {
    public final FieldPathRef path;
    public final Op op;

    public FieldCondition(FieldPathRef path, Op op) {
        this.path = path;
        this.op = op;
    }

    public enum Op {
        EQUAL,
        ARRAY_CONTAINS,
        ARRAY_CONTAINS_ANY
    }
}
