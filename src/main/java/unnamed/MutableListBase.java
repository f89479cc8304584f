/*
 * Base for lists that can be frozen: ensureMutable throws UnsupportedOperationException once the
 * list is not mutable. modCount comes from AbstractList.
 */
package unnamed;

import java.util.AbstractList;

public abstract class MutableListBase extends AbstractList<Object> implements ResizableList {
    public final boolean isMutable;

    public MutableListBase(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public final void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
