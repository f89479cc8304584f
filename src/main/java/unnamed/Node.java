/*
 * A tree node: a PARENT with children or a LEAF.
 */
package unnamed;

import java.util.List;

/**
 * Keeps a node's type and child list as given. asParent checks the type and returns the same node,
 * so a caller can confirm it holds a parent before reading children.
 */
public final class Node {
    public final Type type;
    public final List<Node> children;

    public Node(Type type, List<Node> children) {
        this.type = type;
        this.children = children;
    }

    public Type getType() {
        return type;
    }

    public Node asParent() {
        if (type != Type.PARENT) {
            throw new IllegalStateException("Not a parent: " + type);
        }
        return this;
    }

    public List<Node> children() {
        return children;
    }

    public enum Type {
        PARENT,
        LEAF
    }
}
