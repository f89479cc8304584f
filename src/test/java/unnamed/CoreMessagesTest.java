package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class CoreMessagesTest {
    @Test
    public void messagesRegisterDefaultsAndMakeBuilders() {
        ConfigMessageBuilder builder = ConfigMessage.newBuilder();
        ConfigMessage defaults = (ConfigMessage) ProtoMessageBase.DEFAULT_INSTANCES.get(ConfigMessage.class);
        assertSame(defaults, builder.defaultInstance);
        assertNotSame(defaults, builder.instance);
        assertSame(defaults, defaults.dynamicMethod(6));
        assertTrue(SettingsMessage.newBuilder().instance instanceof SettingsMessage);
        assertSame(LiteMessage.getDefaultInstance(), ProtoMessageBase.DEFAULT_INSTANCES.get(LiteMessage.class));
        assertTrue(new BillingOptionsMessage().dynamicMethod(5) instanceof ProtoMethodInfo);
        assertNotNull(ProtoMessageBase.DEFAULT_INSTANCES.get(BillingOptionsMessage.class));
        assertSame(defaults, ((ProtoMessageBase.Parser) defaults.dynamicMethod(7)).defaultInstance);
    }

    @Test
    public void configMessagePresenceBits() {
        ConfigMessage message = (ConfigMessage) ConfigMessage.newBuilder().instance;
        assertFalse(message.hasLabel());
        message.setLabel("l");
        message.setDuration(5);
        message.setRatio(0.5);
        assertTrue(message.hasLabel() && message.hasDuration() && message.hasRatio());
        message.clearLabel();
        message.clearDuration();
        assertFalse(message.hasLabel() || message.hasDuration());
        assertEquals("", message.getLabel());
        assertTrue(message.hasRatio());
        assertThrows(NullPointerException.class, () -> message.setName(null));
    }

    @Test
    public void liteMessageListsAreTypedAndImmutable() {
        LiteMessage message = new LiteMessage();
        assertSame(ObjectList.EMPTY_LIST, message.getPrimaryList());
        assertEquals(0, message.getQuaternaryList().size());
        assertThrows(UnsupportedOperationException.class, () -> message.getSecondaryList().add(new SecondaryItem()));
        assertEquals(PrimaryItem.class, ((MessageInfoData) message.dynamicMethod(3)).objects[2]);
    }

    @Test
    public void parseFromReadsWireFraming() throws Exception {
        byte[] valid = {8, (byte) 150, 1, 18, 2, 'h', 'i', 25, 1, 2, 3, 4, 5, 6, 7, 8, 29, 1, 2, 3, 4, 35, 8, 1, 36};
        SettingsMessage message = SettingsMessage.parseFrom(new ArrayBytes(valid), new ParseRegistry());
        assertNotSame(ProtoMessageBase.DEFAULT_INSTANCES.get(SettingsMessage.class), message);
        assertEquals(0, message.getStatus());
        assertSame(SettingsData.defaultInstance(), message.getSettings());
        byte[][] malformed = {{8, (byte) 150}, {18, 5, 'h'}, {0, 1}, {15, 1}, {35, 44}, {(byte) 255, (byte) 255, (byte) 255,
                (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, (byte) 255, 1}};
        for (byte[] bytes : malformed) {
            assertThrows(MessageParseException.class, () -> SettingsMessage.parseFrom(new ArrayBytes(bytes), null));
        }
    }
}
