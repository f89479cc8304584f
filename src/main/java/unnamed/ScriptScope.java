/*
 * The names a script sees, each bound to a value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ScriptScope {
    public final Map<String, ScriptValue> values = new HashMap<>();

    public ScriptScope define(String name, ScriptValue value) {
        values.put(name, value);
        return this;
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    public ScriptValue lookup(String name) {
        return values.get(name);
    }
}
