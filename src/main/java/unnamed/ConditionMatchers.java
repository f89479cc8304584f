/*
 * Tests whether a query filter or ordering fits one part of an index spec, by comparing field
 * paths and the part's kind.
 */
package unnamed;

public final class ConditionMatchers {

    /**
     * Returns true if the condition is on the part's path and whether it is an array-contains
     * condition agrees with whether the part is of the CONTAINS kind.
     */
    public static boolean matchesArrayContains(FieldCondition filter, IndexSpec.Part target) {
        // A null filter never matches, while a null target throws when its path is read.
        if(filter == null) {
            return false;
        } else {
            FieldCondition.Op op = filter.op;
            if(filter.path.equals(target.path())) {
                boolean containsOp = op.equals(FieldCondition.Op.ARRAY_CONTAINS) || op.equals(FieldCondition.Op.ARRAY_CONTAINS_ANY);
                // Comparing the two booleans means an array-contains filter matches only a
                // CONTAINS part, and any other filter matches only a part of another kind on the
                // same path.
                if(target.kind().equals(IndexSpec.Part.Kind.CONTAINS) == containsOp) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns true if the ordering is on the part's path and its direction agrees with the
     * part's ASCENDING or DESCENDING kind.
     *
     * @param order the ordering to test.
     */
    public static boolean matchesOrderBy(SortOrder order, IndexSpec.Part target) {
        FieldPathRef field = order.path;
        // Direction is tested against 1 for an ASCENDING part and 2 for a DESCENDING part, so a
        // part of any other kind never matches; order must not be null.
        int direction = order.direction;
        return field.equals(target.path())
                && (target.kind().equals(IndexSpec.Part.Kind.ASCENDING) && IntEnums.same(direction, 1)
                    || target.kind().equals(IndexSpec.Part.Kind.DESCENDING) && IntEnums.same(direction, 2));
    }

}
