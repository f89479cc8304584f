/*
 * Maps an input to the child count of the Node that the wrapped mapper produces. Parents give a
 * count, leaves and absent nodes give ABSENT, and anything else gives Failure.
 */
package unnamed;

import java.util.List;

public final class ChildCountMapper implements Mapper {
    public final Mapper delegate;

    public ChildCountMapper(Mapper mapper) {
        this.delegate = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        Input input = (Input) obj;
        try {
            Node node = ((ResultValue) this.delegate.apply(input)).valueOrNull();
            if (node == null) {
                return ResultValue.ABSENT;
            }
            Node.Type type = node.getType();
            if (type == null) {
                return Failure.INSTANCE;
            }
            switch (type) {
                case PARENT:
                    List<Node> children = node.asParent().children();
                    // For example, a parent with 3 children yields COUNTS.of(3).
                    return ResultValue.COUNTS.of(children.size());
                case LEAF:
                    return ResultValue.ABSENT;
                default:
                    return Failure.INSTANCE;
            }
        } catch (Exception e) {
            return Failure.INSTANCE;
        }
    }
}
