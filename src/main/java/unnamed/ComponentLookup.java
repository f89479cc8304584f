/* Named components of a Firestore instance, registered once and looked up by name. */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentLookup {
    private final ConcurrentHashMap<String, Object> components = new ConcurrentHashMap<>();

    public void register(String name, Object component) {
        components.put(name, component);
    }

    /** The component registered under name, or null. */
    public Object lookup(String name) {
        return components.get(name);
    }
}
