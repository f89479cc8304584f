/*
 * Protobuf-lite style message holding a timestamp, two strings, a duration, a float and a ratio,
 * with a bit mask recording which fields were explicitly set. A shared default instance,
 * registered with the base class in the static block, serves as the prototype for builders and
 * parsers and as the source of cleared values. The base class calls dynamicMethod to get the field
 * table, new instances, builders, the default and the parser.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage extends ProtoMessageBase implements LiteMessageView {
    /**
     * Presence mask: bit 1 timestamp, 2 name, 4 label, 8 duration, 32 ratio.
     */
    private int presenceBits;
    private long timestamp;
    private String name;
    private String label;
    private long duration;
    private float floatValue;
    private double ratio;
    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
        // Strings start empty rather than null, so the getters of a fresh message never return
        // null.
        this.name = "";
        this.label = "";
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getName() {
        return this.name;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final void setTimestamp(long timestamp) {
        this.presenceBits |= 1;
        this.timestamp = timestamp;
    }

    public final void setName(String name) {
        // Null is rejected before the presence bit is set, so a failed call leaves the message
        // unchanged.
        Objects.requireNonNull(name);
        this.presenceBits |= 2;
        this.name = name;
    }

    public final void setLabel(String label) {
        Objects.requireNonNull(label);
        this.presenceBits |= 4;
        this.label = label;
    }

    public final void clearLabel() {
        // -5 is ~4, so only the label bit is cleared, e.g. a mask of 7 becomes 3.
        this.presenceBits &= -5;
        this.label = DEFAULT_INSTANCE.label;
    }

    public final void setDuration(long duration) {
        this.presenceBits |= 8;
        this.duration = duration;
    }

    public final void clearDuration() {
        // -9 is ~8, so only the duration bit is cleared.
        this.presenceBits &= -9;
        this.duration = 0;
    }

    public final void setRatio(double ratio) {
        this.presenceBits |= 32;
        this.ratio = ratio;
    }

    public final void clearRatio() {
        // -33 is ~32, so only the ratio bit is cleared.
        this.presenceBits &= -33;
        this.ratio = 0.0d;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are offset by one: 3 returns the field table, 4 a new message, 5 a builder, 6 the
        // default, 7 the parser, and any other code gives null.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new FieldTable(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessageBase.parserFor(ConfigMessage.class);
            default:
                return null;
        }
    }

    public final boolean hasTimestamp() {
        return (this.presenceBits & 1) != 0;
    }

    public final boolean hasLabel() {
        return (this.presenceBits & 4) != 0;
    }

    public final boolean hasDuration() {
        return (this.presenceBits & 8) != 0;
    }

    public final boolean hasRatio() {
        return (this.presenceBits & 32) != 0;
    }
}
