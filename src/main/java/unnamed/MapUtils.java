/*
 * Builds a map from fields, keeping their order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map<String, Object> of(Field... fields) {
        // LinkedHashMap keeps insertion order. If two fields share a name, the later value wins
        // and the key keeps its first position.
        Map<String, Object> map = new LinkedHashMap<>(fields.length * 2);
        for (Field field : fields) {
            map.put(field.name, field.value);
        }
        return map;
    }
}
