/*
 * Main-looper task that hands a failed QuaroNoTask's exception to its failure listener.
 */
package unnamed;

import com.quarono.lib.QuaroNo;

public final class FailureDispatchTask implements Runnable {
    private final QuaroNo.QuaroNoTask<?> task;

    /** The int only tells the call sites apart. */
    public FailureDispatchTask(QuaroNo.QuaroNoTask<?> task, int site) {
        this.task = task;
    }

    @Override
    public void run() {
        QuaroNo.QuaroNoTask.dispatchFailure(task);
    }
}
