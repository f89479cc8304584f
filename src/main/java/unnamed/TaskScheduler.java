package unnamed;

import java.util.concurrent.Executor;

/** Runs a service's work on the executor it was given. */
public class TaskScheduler {
    private final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable work) {
        executor.execute(work);
    }
}
