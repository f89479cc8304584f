/*
 * Holds a LinkedHashMap, so iteration follows insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapHolder extends MapBase {
    public final LinkedHashMap map = new LinkedHashMap();
}
