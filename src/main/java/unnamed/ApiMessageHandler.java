/*
 * Hands a resolveSignIn message's arguments (session, options, code) to a MultiFactorResolverApi and
 * answers with what the API calls back: the value, or the error, in ResultListenerAdapter's list shape for variant.
 */
package unnamed;

import java.util.List;

public final class ApiMessageHandler implements MessageChannel.Handler {
    public final MultiFactorResolverApi api;
    public final int variant;

    public ApiMessageHandler(MultiFactorResolverApi api, int variant) {
        this.api = api;
        this.variant = variant;
    }

    @Override
    public void onMessage(Object message, MessageReply reply) {
        List args = (List) message;
        ReplyCallback callback = new ReplyCallback(reply, variant);
        api.resolveSignIn((String) args.get(0), (ResolverOptions) args.get(1), (String) args.get(2),
                (value, error) -> callback.invoke(Result.box_impl(
                        error != null ? kotlin.ResultKt.createFailure(error) : value)));
    }
}
