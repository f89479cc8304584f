package unnamed;

import java.util.concurrent.Executor;

/** An Executor that hands work to a TaskScheduler. */
public final class SchedulerTask implements Executor {
    private final TaskScheduler scheduler;

    /** The int only tells the call sites apart. */
    public SchedulerTask(TaskScheduler scheduler, int site) {
        this.scheduler = scheduler;
    }

    @Override
    public void execute(Runnable work) {
        scheduler.execute(work);
    }
}
