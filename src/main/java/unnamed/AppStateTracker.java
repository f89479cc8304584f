/* Counts the application's started activities and tells its listeners each new count. */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AppStateTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once by the first register call and null until then.
     */
    public static AppStateTracker instance;

    /**
     * Copy-on-write, so notifyCount can iterate while another thread adds a listener.
     */
    private final CopyOnWriteArrayList<ActivityCountListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts minus stops: two activities started and one stopped give 1.
     */
    private int started;

    /**
     * Synchronized so that concurrent first calls create and register only one tracker; any later
     * call, even with another Application, does nothing.
     */
    public static synchronized void register(Application application) {
        if (instance == null) {
            instance = new AppStateTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public void addListener(ActivityCountListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Pre-increment, so listeners get the count that includes this activity.
        notifyCount(++started);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Listeners see 0 when the last started activity stops.
        notifyCount(--started);
    }

    private void notifyCount(int count) {
        for (ActivityCountListener listener : listeners) {
            listener.onCountChanged(count);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
