package unnamed;

@Deprecated
public final class BillingOptionsMessage extends k45 implements j55 {
    private static final BillingOptionsMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean field;
    private String field1 = "";
    private String field2 = "";
    private String field3 = "";

    static {
        BillingOptionsMessage billingOptionsMessage = new BillingOptionsMessage();
        DEFAULT_INSTANCE = billingOptionsMessage;
        k45.n(BillingOptionsMessage.class, billingOptionsMessage);
    }

    @Override
    public final Object s(int method) {
        switch (method - 1) {
            case 2:
                return new z55(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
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
