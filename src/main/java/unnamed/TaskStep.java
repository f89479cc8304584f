package unnamed;

import java.util.concurrent.Executor;

/** One step of a service's work, run on the executor it was built with. */
public final class TaskStep {
    private final Executor executor;

    public TaskStep(Executor executor) {
        this.executor = executor;
    }

    public void run(Runnable work) {
        executor.execute(work);
    }
}
