/* Keys that listener registrations are filed under. */
package unnamed;

public final class ListenerRegistry {
    /** Identifies one registered listener; two keys are the same only if they are one object. */
    public static final class Key {
    }
}
