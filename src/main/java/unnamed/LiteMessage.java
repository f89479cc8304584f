/*
 * Protocol-buffer-lite style message holding an enabled flag, a bit field and four repeated lists,
 * with one shared default instance registered with the base class when the class loads.
 * dynamicMethod dispatches on a number to supply schema info, new instances, a builder, the
 * default instance or a parser.
 */
package unnamed;

import java.util.List;

public final class LiteMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final LiteMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled_;
    private ProtoList primaryList_;
    private ProtoList secondaryList_;
    private ProtoList tertiaryList_;
    private ProtoList quaternaryList_;

    static {
        LiteMessage liteMessage = new LiteMessage();
        DEFAULT_INSTANCE = liteMessage;
        ProtoMessageBase.registerDefaultInstance(LiteMessage.class, liteMessage);
    }

    /**
     * All four lists start as the same shared empty list object.
     */
    public LiteMessage() {
        ObjectList emptyProtobufList = ObjectList.EMPTY_LIST;
        primaryList_ = emptyProtobufList;
        secondaryList_ = emptyProtobufList;
        tertiaryList_ = emptyProtobufList;
        quaternaryList_ = emptyProtobufList;
    }

    public static LiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    public final List getSecondaryList() {
        return secondaryList_;
    }

    public final List getTertiaryList() {
        return tertiaryList_;
    }

    /**
     * Reads bit 0 of bitField.
     */
    public final boolean isFlagSet() {
        return (bitField & 1) != 0;
    }

    public final boolean getEnabled() {
        return enabled_;
    }

    public final ProtoList getQuaternaryList() {
        return quaternaryList_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The switch is on methodToInvoke minus one: for example 4 selects case 3 and returns a
        // fresh message, 7 selects case 6 and returns the parser, and 1, 2 or anything above 7
        // yields null.
        switch (methodToInvoke - 1) {
            case 2:
                Object[] objArr = {"", "", PrimaryItem.class, "", SecondaryItem.class, "", TertiaryItem.class, "", "", PrimaryItem.class};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new LiteMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessageBase.parserFor(LiteMessage.class);
            default:
                return null;
        }
    }

    public final List getPrimaryList() {
        return primaryList_;
    }
}
