/* Reports the app's activity starts and resumes to the measurement service through its client. */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MeasurementClient client;

    public ActivityCallbacks(MeasurementClient client) {
        this.client = client;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Wraps the activity's identity-hash id and class name in a started task and hands it to
        // the client, so the reporting itself runs wherever the client runs its tasks.
        client.submit(new ActivityStartedTask(this, ActivityInfoParcel.of(activity)));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A resume submits an AppInstanceIdTask rather than a started task, carrying the same kind
        // of activity info.
        client.submit(new AppInstanceIdTask(this, ActivityInfoParcel.of(activity)));
    }

    /**
     * The other lifecycle events report nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
