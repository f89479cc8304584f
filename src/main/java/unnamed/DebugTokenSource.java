package unnamed;

/** App Check's debug provider for an app: where its debug tokens are registered. */
public final class DebugTokenSource {
    public final Options options;

    public DebugTokenSource(Options options) {
        this.options = options;
    }

    public String consoleUrl() {
        return "https://console.firebase.google.com/project/" + options.projectId + "/appcheck/apps";
    }

    /** The app's ids. */
    public static final class Options {
        public final String applicationId;
        public final String projectId;

        public Options(String applicationId, String projectId) {
            this.applicationId = applicationId;
            this.projectId = projectId;
        }
    }
}
