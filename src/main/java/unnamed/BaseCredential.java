/* A credential: who invoked it and for which device. */
package unnamed;

public class BaseCredential {
    public final String invoker;
    public final String deviceId;

    public BaseCredential(String invoker, String deviceId) {
        this.invoker = invoker;
        this.deviceId = deviceId;
    }
}
