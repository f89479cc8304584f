/*
 * A call to the measurement service, stamped with the time it was made; a client runs it once connected
 * and cancels it when there is no service to run it on.
 */
package unnamed;

public abstract class MeasurementTask implements Runnable {
    public final MeasurementClient client;
    public final long timestamp;

    protected MeasurementTask(MeasurementClient client, boolean timed) {
        this.client = client;
        this.timestamp = timed ? System.currentTimeMillis() : 0L;
    }

    /** Answers whoever waits on the task that it won't run; a task nobody waits on has nothing to answer. */
    public void cancel() {
    }
}
