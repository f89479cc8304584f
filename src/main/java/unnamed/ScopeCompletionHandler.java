/*
 * Runs when an actor's job completes: tells the completion callback, closes the actor's channel
 * with the failure, and hands every message still queued to the cleanup callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopeCompletionHandler implements Function1<Throwable, Unit> {
    public final CompletionCallback onComplete;
    public final ActorHolder<?> actor;
    public final CleanupCallback onCleanup;

    public ScopeCompletionHandler(CompletionCallback onComplete, ActorHolder<?> actor, CleanupCallback onCleanup) {
        this.onComplete = onComplete;
        this.actor = actor;
        this.onCleanup = onCleanup;
    }

    @Override
    public Unit invoke(Throwable cause) {
        onComplete.onComplete(cause);
        actor.channel.close(cause);
        Object message;
        while ((message = actor.channel.poll()) != null) {
            onCleanup.onUndelivered(message, cause);
        }
        return Unit.INSTANCE;
    }
}
