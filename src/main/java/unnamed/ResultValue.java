/*
 * A mapper's result: a node, a count, or ABSENT. valueOrNull gives the node, if it holds one.
 */
package unnamed;

public final class ResultValue {
    public static final ResultValue ABSENT = new ResultValue(null);
    public static final Counter COUNTS = new Counter();
    public final Object value;

    public ResultValue(Object value) {
        this.value = value;
    }

    public Node valueOrNull() {
        return value instanceof Node ? (Node) value : null;
    }
}
