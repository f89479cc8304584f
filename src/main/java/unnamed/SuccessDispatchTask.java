/*
 * Main-looper task that hands a completed QuaroNoTask's result to its success listener.
 */
package unnamed;

import com.quarono.lib.QuaroNo;

public final class SuccessDispatchTask implements Runnable {
    private final QuaroNo.QuaroNoTask<?> task;

    /** The int only tells the call sites apart. */
    public SuccessDispatchTask(QuaroNo.QuaroNoTask<?> task, int site) {
        this.task = task;
    }

    @Override
    public void run() {
        QuaroNo.QuaroNoTask.dispatchSuccess(task);
    }
}
