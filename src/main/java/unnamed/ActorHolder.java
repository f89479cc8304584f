/*
 * Holds one actor's scope, handler, unbounded message channel and a counter that starts at 1. If
 * the scope's context has a job, the completion and cleanup callbacks are tied to that job's
 * completion.
 */
package unnamed;

public final class ActorHolder<T> {
    public final TaskScope scope;
    public final MessageHandler handler;
    public final MessageChannel channel;
    public final AtomicCounter mutex;

    public ActorHolder(TaskScope scope, CompletionCallback onComplete, CleanupCallback onCleanup, MessageHandler handler) {
        super();
        this.scope = scope;
        this.handler = handler;
        // Channel with unlimited capacity for queued messages.
        this.channel = ChannelFactory.create(Integer.MAX_VALUE, null, 6);
        this.mutex = new AtomicCounter(1);
        JobHandle job = scope.getContext().get(JobHandle.Key.INSTANCE);
        // With no job in the scope's context, no completion handler is registered and neither
        // callback is invoked from here.
        if (job != null) {
            job.invokeOnCompletion(new ScopeCompletionHandler(onComplete, this, onCleanup));
        }
    }
}
