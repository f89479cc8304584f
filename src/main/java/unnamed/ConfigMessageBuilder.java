/*
 * Builder for ConfigMessage that passes its default instance straight to ProtoBuilderBase.
 */
package unnamed;

/* Builder of ConfigMessage. */
public final class ConfigMessageBuilder extends ProtoBuilderBase {
    public ConfigMessageBuilder(ConfigMessage defaultInstance) {
        super(defaultInstance);
    }
}
