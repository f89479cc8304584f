/* Names one permission a credential request may ask for. */
package unnamed;

public final class PermissionKey {
    /** The permissions a request holds before any are added: none. */
    public static final PermissionSet DEFAULT = new PermissionSet(java.util.Collections.emptySet());
    public final String name;

    public PermissionKey(String name) {
        this.name = name;
    }
}
