package unnamed;

import android.app.Activity;

/** Which activity an event is about: its id in this process and its class. */
public final class ActivityInfoParcel {
    public final int id;
    public final String className;

    public ActivityInfoParcel(int id, String className) {
        this.id = id;
        this.className = className;
    }

    public static ActivityInfoParcel of(Activity activity) {
        return new ActivityInfoParcel(System.identityHashCode(activity), activity.getClass().getName());
    }
}
