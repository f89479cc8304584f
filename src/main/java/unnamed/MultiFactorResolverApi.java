/*
 * Host-side contract for a Flutter Pigeon channel that resolves a multi-factor sign-in. The nested
 * helper connects an implementation to a binary messenger under a fixed channel name and uses a
 * shared, lazily created codec. Implementations reply through the callback, not through a return
 * value.
 */
package unnamed;

public interface MultiFactorResolverApi {
    final class ResolveSignInChannel {
        public static final ResolveSignInChannel INSTANCE;
        public static final LazyValue codec;

        static {
            ResolveSignInChannel resolveSignInChannel = new ResolveSignInChannel();
            INSTANCE = resolveSignInChannel;
            CodecFactory codecFactory = new CodecFactory();
            codec = new LazyValue<>(codecFactory);
        }

        public static void setUp(final ResolveSignInChannel channel, Messenger binaryMessenger,
                                 final MultiFactorResolverApi api) {
            int length = "".length();
            String separator = ".";
            String suffix;
            if (length > 0) {
                suffix = separator.concat("");
            } else {
                suffix = "";
            }
            String channelName = "dev.flutter.pigeon.firebase_auth_platform_interface.MultiFactoResolverHostApi.resolveSignIn" +
                    suffix;
            // The codec comes from the shared lazy value, so every setUp call uses the same
            // instance.
            MessageChannel messageChannel = new MessageChannel<>(binaryMessenger, channelName,
                    (MessageCodec) ResolveSignInChannel.codec.getValue(), null);
            // A null api installs a null handler, which is how the channel is detached from an
            // implementation.
            if (api != null) {
                ApiMessageHandler handler = new ApiMessageHandler(api, 10);
                messageChannel.setHandler(handler);
            } else {
                messageChannel.setHandler(null);
            }
        }
    }

    /**
     * Exposes the shared helper instance on the interface so callers can reach setUp through it.
     */
    ResolveSignInChannel SETUP = ResolveSignInChannel.INSTANCE;

    void resolveSignIn(String str, ResolverOptions options, String str2, ResultCallback callback);
}
