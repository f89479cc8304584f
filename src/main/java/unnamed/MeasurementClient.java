/* The app's side of the measurement service: runs tasks on the service, or cancels them while none is connected. */
package unnamed;

public final class MeasurementClient {
    public volatile MeasurementService service;

    public void submit(MeasurementTask task) {
        if (service == null) {
            task.cancel();
        } else {
            task.run();
        }
    }
}
