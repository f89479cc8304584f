// Stand-in for Play services' measurement service: it keeps the app instance id (made on the first getAppInstanceId)
// and a log of the activity starts and resumes it is told of, with their times.
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MeasurementService {
    public static final String APP_INSTANCE_ID = "app_instance_id";

    public final List<String> activityLog = new CopyOnWriteArrayList<>();
    private String appInstanceId;

    /** Answers the id if one was made; the bundle holds no id before that. */
    public synchronized void getCachedAppInstanceId(BundleReceiver receiver) {
        Bundle bundle = new Bundle();
        bundle.putString(APP_INSTANCE_ID, appInstanceId);
        receiver.receive(bundle);
    }

    public synchronized void getAppInstanceId(BundleReceiver receiver) {
        if (appInstanceId == null) {
            appInstanceId = UUID.randomUUID().toString().replace("-", "");
        }
        getCachedAppInstanceId(receiver);
    }

    public void onActivityStartedByScionActivityInfo(ActivityInfoParcel info, long timestamp) {
        activityLog.add("started " + info.className + " " + timestamp);
    }

    public void onActivityResumedByScionActivityInfo(ActivityInfoParcel info, long timestamp) {
        activityLog.add("resumed " + info.className + " " + timestamp);
    }
}
