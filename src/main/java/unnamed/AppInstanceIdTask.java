/*
 * Runs one of three measurement-service calls as a MeasurementTask, chosen by tag: 0 asks for the
 * cached app instance id, 1 for the app instance id, and 2 reports an activity resume. The first
 * constructor stores a BundleReceiver as target and the client as source. The second constructor
 * fixes tag 2 with the activity info and the callbacks. run and cancel cast target and source back
 * according to tag, so each tag must stay paired with the field types its constructor stored.
 */
package unnamed;

import java.util.Objects;

public final class AppInstanceIdTask extends MeasurementTask {
    public final int tag;
    public final Object target;
    public final Object source;

    @Override
    public void cancel() {
        // Cancelling a tag 0 or 1 task hands the receiver null; a tag 2 task has no receiver, so
        // cancelling it does nothing.
        switch (this.tag) {
        case 0: {
            ((BundleReceiver) this.target).receive(null);
            break;
        }
        case 1: {
            ((BundleReceiver) this.target).receive(null);
            break;
        }
        default: {}
        }
    }

    public AppInstanceIdTask(final MeasurementClient client, final BundleReceiver receiver, final int tag) {
        super(client, true);
        this.tag = tag;
        // Every tag stores the same fields here, and a null client throws NullPointerException at
        // construction rather than later in run.
        switch (tag) {
        default: {
            this.target = receiver;
            this.source = Objects.requireNonNull(client);
            break;
        }
        case 1: {
            this.target = receiver;
            this.source = Objects.requireNonNull(client);
            break;
        }
        }
    }

    public AppInstanceIdTask(final ActivityCallbacks callbacks, final ActivityInfoParcel activityInfo) {
        super(callbacks.client, true);
        this.tag = 2;
        this.target = activityInfo;
        this.source = callbacks;
    }

    @Override
    public final void run() {
        switch (this.tag) {
        case 0: {
            final MeasurementService service = ((MeasurementClient) this.source).service;
            Checks.checkNotNull(service);
            service.getCachedAppInstanceId((BundleReceiver) this.target);
            break;
        }
        case 1: {
            final MeasurementService service = ((MeasurementClient) this.source).service;
            Checks.checkNotNull(service);
            service.getAppInstanceId((BundleReceiver) this.target);
            break;
        }
        // Every tag other than 0 or 1 reaches this branch, which passes along the timestamp held
        // by MeasurementTask.
        default: {
            final MeasurementService service = ((ActivityCallbacks) this.source).client.service;
            Checks.checkNotNull(service);
            service.onActivityResumedByScionActivityInfo((ActivityInfoParcel) this.target, super.timestamp);
            break;
        }
        }
    }
}
