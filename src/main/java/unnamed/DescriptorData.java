/*
 * A descriptor's key/value data. merge gives the first's entries overlaid with the second's.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DescriptorData {
    public final Map<String, Object> value;

    public DescriptorData(Map<String, Object> value) {
        this.value = value;
    }

    public static DescriptorData merge(DescriptorData base, DescriptorData extra) {
        if (extra == null) {
            return base;
        }
        Map<String, Object> merged = new LinkedHashMap<>(base.value);
        merged.putAll(extra.value);
        return new DescriptorData(merged);
    }
}
