/* Checks that a component a call needs was created. */
package unnamed;

public final class Components {
    private Components() {
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
