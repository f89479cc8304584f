package unnamed;

/** A crash report, as the parts that are sent: its session and the app in it. */
public abstract class CrashReport {
    /** One app session of a crash report. */
    public abstract static class Session {
        /** The app part of a session. */
        public abstract static class App {
            public abstract String getIdentifier();

            public abstract String getVersion();

            public abstract String getDisplayVersion();

            public abstract Organization getOrganization();

            public abstract String getInstallationUuid();

            public abstract String getDevelopmentPlatform();

            public abstract String getDevelopmentPlatformVersion();

            /** The organization an app belongs to. */
            public abstract static class Organization {
            }
        }
    }
}
