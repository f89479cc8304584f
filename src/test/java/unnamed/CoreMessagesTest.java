/*
 * Checks the message classes' plumbing. Each class has a registered default instance that its
 * builder starts from, and has and clear track each field's presence separately. A fresh message's
 * repeated list cannot be changed, and parseFrom accepts one well-formed buffer while every
 * malformed one throws.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class CoreMessagesTest {
    @Test
    public void defaultsBuildersAndBits() {
        ConfigMessageBuilder builder = ConfigMessage.newBuilder();
        // The builder starts from the default instance registered for its class.
        assertSame(ProtoMessageBase.DEFAULT_INSTANCES.get(ConfigMessage.class), builder.defaultInstance);
        assertTrue(SettingsMessage.newBuilder().instance instanceof SettingsMessage);
        assertTrue(new BillingOptionsMessage().dynamicMethod(5) instanceof ProtoMethodInfo);
        assertNotNull(ProtoMessageBase.DEFAULT_INSTANCES.get(BillingOptionsMessage.class));
        ConfigMessage message = (ConfigMessage) builder.instance;
        message.setLabel("l");
        message.setRatio(0.5);
        // Clearing one field leaves the other field's presence untouched.
        message.clearLabel();
        assertFalse(message.hasLabel());
        assertTrue(message.hasRatio());
        LiteMessage lite = new LiteMessage();
        // The repeated list of a new message is read-only.
        assertThrows(UnsupportedOperationException.class, () -> lite.getSecondaryList().add(new SecondaryItem()));
    }

    @Test
    public void parseFromReadsWireFraming() throws Exception {
        byte[] valid = {8, (byte) 150, 1, 18, 1, 'h', 29, 1, 2, 3, 4, 35, 8, 1, 36};
        assertEquals(0, SettingsMessage.parseFrom(new ArrayBytes(valid), null).getStatus());
        // Truncated or malformed buffers all raise MessageParseException instead of yielding a
        // partial message.
        byte[][] malformed = {{8, (byte) 150}, {18, 5, 'h'}, {0, 1}, {15, 1}, {35, 44}};
        for (byte[] bytes : malformed) {
            assertThrows(MessageParseException.class, () -> SettingsMessage.parseFrom(new ArrayBytes(bytes), null));
        }
    }
}
