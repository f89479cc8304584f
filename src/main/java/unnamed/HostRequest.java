package unnamed;

/** The app a host call is made for. */
public final class HostRequest {
    public final String appName;

    public HostRequest(String appName) {
        this.appName = appName;
    }
}
