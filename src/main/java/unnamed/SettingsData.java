package unnamed;

/* The settings carried by a SettingsMessage; defaultInstance() stands for an unset field. */
public final class SettingsData {
    public static final SettingsData DEFAULT = new SettingsData();

    public static SettingsData defaultInstance() {
        return DEFAULT;
    }
}
