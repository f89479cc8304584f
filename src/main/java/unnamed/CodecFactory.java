package unnamed;

import kotlin.jvm.functions.Function0;

/** Makes the codec of a channel on first use. */
public final class CodecFactory implements Function0<MessageCodec> {
    @Override
    public MessageCodec invoke() {
        return new MessageCodec();
    }
}
