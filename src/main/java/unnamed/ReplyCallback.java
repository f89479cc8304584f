/*
 * What a host API is handed to answer one channel message: invoke takes the outcome as a boxed Result and
 * replies with ResultListenerAdapter's list shape for variant (0: no value, code/message errors; others: the
 * value, code/message/details errors).
 */
package unnamed;

public class ReplyCallback implements Callback1, ResultListener {
    public final MessageReply reply;
    public final int variant;

    public ReplyCallback(MessageReply reply, int variant) {
        this.reply = reply;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object result) {
        return new ResultListenerAdapter(this, variant).invoke(result);
    }

    @Override
    public void onResult(Object list) {
        reply.reply(list);
    }

    /** A failure is replied in the error shape, as a failed Result would be. */
    @Override
    public void onFailure(Exception e) {
        invoke(Result.box_impl(kotlin.ResultKt.createFailure(e)));
    }
}
