/* The inputs given for a request, by permission, in the order they were given. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EntryCollection extends LinkedHashMap<PermissionKey, Input>
        implements Iterable<Map.Entry<PermissionKey, Input>> {
    @Override
    public java.util.Iterator<Map.Entry<PermissionKey, Input>> iterator() {
        return entrySet().iterator();
    }
}
