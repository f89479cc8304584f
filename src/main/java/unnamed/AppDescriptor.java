package unnamed;

/** The app a plug-in call is about. */
public final class AppDescriptor {
    public final String appName;

    public AppDescriptor(String appName) {
        this.appName = appName;
    }
}
