/* An unchangeable set of permissions; add gives a new set. */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PermissionSet {
    public final Set<PermissionKey> keys;

    public PermissionSet(Set<PermissionKey> keys) {
        this.keys = Collections.unmodifiableSet(keys);
    }

    public PermissionSet add(PermissionKey key) {
        Set<PermissionKey> more = new LinkedHashSet<>(keys);
        more.add(key);
        return new PermissionSet(more);
    }
}
