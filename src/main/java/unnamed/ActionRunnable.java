/*
 * Runs the action a PredictiveBackController was given for a back gesture, if it has one.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final PredictiveBackController controller;
    public final int id;

    public ActionRunnable(PredictiveBackController controller, int id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public void run() {
        if (controller.onBackInvokedCallback != null) {
            controller.onBackInvokedCallback.run();
        }
    }
}
