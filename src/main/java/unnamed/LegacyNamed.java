/*
 * Deprecated contract for objects that report a name as a String.
 */
package unnamed;

@Deprecated
public interface LegacyNamed {
    String name();
}
