/*
 * Adds nothing to BaseCredential; invoker and deviceId pass straight to its constructor.
 */
package unnamed;

public final class SimpleCredential extends BaseCredential {
    public SimpleCredential(String invoker, String deviceId) {
        super(invoker, deviceId);
    }
}
