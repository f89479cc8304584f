package unnamed;

import java.util.Map;

/** The options of a plug-in call, by name. */
public final class CallOptions {
    public final Map<String, Object> values;

    public CallOptions(Map<String, Object> values) {
        this.values = values;
    }
}
