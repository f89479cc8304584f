/*
 * A deprecated protobuf-style message with a bit field, a boolean and three strings. The static
 * block creates the single default instance and registers it with ProtoMessageBase. dynamicMethod
 * then serves the runtime's requests for message info, new instances, a ProtoMethodInfo or that
 * default instance.
 */
package unnamed;

@Deprecated
public final class BillingOptionsMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final BillingOptionsMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean field;
    private String field1 = "";
    private String field2 = "";
    private String field3 = "";

    static {
        BillingOptionsMessage billingOptionsMessage = new BillingOptionsMessage();
        DEFAULT_INSTANCE = billingOptionsMessage;
        ProtoMessageBase.registerDefaultInstance(BillingOptionsMessage.class, billingOptionsMessage);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on method - 1, so method 3 reaches case 2 and method 6 returns
        // DEFAULT_INSTANCE. Values outside 3 to 6 return null.
        switch (method - 1) {
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new BillingOptionsMessage();
            case 4:
                return new ProtoMethodInfo(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
