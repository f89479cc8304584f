/* Collects a background call's outcome into results and replies with the list, in ResultListenerAdapter's value shape. */
package unnamed;

import java.util.ArrayList;

public final class ReplyCollector implements ResultConsumer {
    public final ArrayList results;
    public final MessageReply reply;

    public ReplyCollector(ArrayList results, MessageReply reply) {
        this.results = results;
        this.reply = reply;
    }

    @Override
    public void accept(LaunchContract.Outcome outcome) {
        results.add(outcome.value);
        new ReplyCallback(reply, 1).invoke(Result.box_impl(results));
    }
}
