/*
 * Runs as a MeasurementTask that reports an activity start: run passes the activity info and the
 * timestamp held by MeasurementTask to the host client's measurement service.
 */
package unnamed;

public final class ActivityStartedTask extends MeasurementTask {
    public final ActivityInfoParcel activityInfo;
    public final ActivityCallbacks host;

    public ActivityStartedTask(final ActivityCallbacks host, final ActivityInfoParcel activityInfo) {
        super(host.client, true);
        this.activityInfo = activityInfo;
        this.host = host;
    }

    @Override
    public final void run() {
        final ActivityInfoParcel info = this.activityInfo;
        // The service is read when the task runs, not when it is built.
        final MeasurementService service = this.host.client.service;
        Checks.checkNotNull(service);
        service.onActivityStartedByScionActivityInfo(info, super.timestamp);
    }
}
