/* Runs work on an executor one piece at a time: submit waits for the gate, and the work releases it when done. */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Semaphore;

public final class SerialGate {
    public final Semaphore semaphore = new Semaphore(1);
    public final Executor executor;

    public SerialGate(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable work) {
        semaphore.acquireUninterruptibly();
        executor.execute(new TaskRunnable(3, this, work));
    }
}
