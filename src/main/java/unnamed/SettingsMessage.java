/*
 * Protocol-buffer-lite message with a status, an optional settings submessage and a byte payload.
 * The static block creates one default instance and registers it with the base class. newBuilder,
 * parseFrom and dynamicMethod all start from that instance, so it has to exist before any of them
 * is used.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage extends ProtoMessageBase
        implements MessageView {

    public static final int DEFAULT_VERSION = 0;
    private static final SettingsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int status_;
    private SettingsData settings_;
    /**
     * The payload starts as the empty byte string, so getPayload does not return null on a new
     * message.
     */
    private Bytes payload_ = Bytes.EMPTY;

    public static void setPayload(SettingsMessage message, ArrayBytes payload) {
        // A null payload is rejected here. setSettings performs no such check.
        Objects.requireNonNull(payload);
        message.payload_ = payload;
    }

    public static void setSettings(SettingsMessage message, SettingsData settings) {
        message.settings_ = settings;
        // Bit 0x0001 of bitField0 records that settings was set. getSettings checks the field for
        // null and does not read this bit.
        message.bitField0 |= 0x0001;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage parseFrom(Bytes byteString, ParseRegistry extensionRegistryLite)
            throws MessageParseException {
        return (SettingsMessage) ProtoMessageBase.parseMessage(
                DEFAULT_INSTANCE,
                byteString,
                extensionRegistryLite
        );
    }

    public final SettingsData getSettings() {
        SettingsData settings = this.settings_;
        if (settings == null) {
            // An unset settings field reads as the default SettingsData instance, so callers never
            // get null.
            return SettingsData.defaultInstance();
        }
        return settings;
    }

    public final Bytes getPayload() {
        return this.payload_;
    }

    // The requested operation is selected by i - 1.
    @Override
    public final Object dynamicMethod(int i) {
        // Worked mapping: i = 3 gives the message layout, 4 a new empty message, 5 a builder over
        // the default instance, and 6 the default instance. Any other i returns null.
        switch (i - 1) {
            case 2:
                Object[] objects = new Object[]{"",
                        "",
                        "",
                        "",
                };
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getStatus() {
        return this.status_;
    }

    static {
        SettingsMessage defaultInstance = new SettingsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(SettingsMessage.class, defaultInstance);
    }
}
