/*
 * Builds SettingsMessage objects, starting from the given default instance.
 */
package unnamed;

/* Builder of SettingsMessage. */
public final class SettingsMessageBuilder extends ProtoBuilderBase {
    public SettingsMessageBuilder(SettingsMessage defaultInstance) {
        super(defaultInstance);
    }
}
