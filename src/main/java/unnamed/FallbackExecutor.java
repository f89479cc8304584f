/*
 * An Executor that runs tasks on a delegate and, when the delegate rejects a task, passes the
 * rejection to a DependentFuture.Settable instead of throwing it to the caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class FallbackExecutor implements Executor {
    public final Executor delegate;
    public final DependentFuture.Settable rejectionHandler;

    public FallbackExecutor(Executor delegate, DependentFuture.Settable rejectionHandler) {
        this.delegate = delegate;
        this.rejectionHandler = rejectionHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            // Only RejectedExecutionException is caught; any other exception from the delegate
            // reaches the caller.
            this.delegate.execute(runnable);
        } catch (RejectedExecutionException e) {
            // A rejected task fails the dependent future instead of the caller
            this.rejectionHandler.setException(e);
        }
    }
}
