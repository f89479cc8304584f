/*
 * A message field list that can hand out a mutable copy of itself with room for more elements.
 */
package unnamed;

public interface ResizableList extends ProtoList {
    ResizableList mutableCopyWithCapacity(int capacity);
}
