package unnamed;

/** The options of a multi-factor sign-in resolution: the app it runs for and its tenant. */
public final class ResolverOptions {
    public final String appName;
    public final String tenantId;

    public ResolverOptions(String appName, String tenantId) {
        this.appName = appName;
        this.tenantId = tenantId;
    }
}
