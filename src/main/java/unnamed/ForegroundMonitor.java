/*
 * Tracks how many app activities are visible and drives an ActivityScheduler from that count. The
 * constructor registers the application with AppStateTracker and attaches an ActivityCountListener
 * for this monitor, so count changes arrive through setActivityCount. The shared state is
 * `visibility`, the last count seen, and `started`; both are volatile because the listener may
 * update them off the creating thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class ForegroundMonitor {
    public final ActivityScheduler scheduler;
    public volatile boolean started = false;
    public volatile int visibility = 0;

    public ForegroundMonitor(FirebaseApp instance) {
        super();
        instance.checkNotDeleted();
        Context context = instance.applicationContext;
        this.scheduler = new ActivityScheduler(instance);
        AppStateTracker.register((Application) context.getApplicationContext());
        AppStateTracker.instance.addListener(new ActivityCountListener(this));
    }

    // Schedules work when activities first appear and cancels pending work once none remain.
    public final void setActivityCount(int activities) {
        // Only a change from zero to a positive count schedules work; for example, 0 to 2
        // schedules, but 2 to 3 only records the new count.
        if (activities > 0 && this.visibility == 0) {
            this.visibility = activities;
            if (this.visibility > 0 && !this.started) {
                this.scheduler.schedule();
            }
        } else if (activities == 0 && this.visibility != 0) {
            ActivityScheduler activityScheduler = this.scheduler;
            activityScheduler.handler.removeCallbacks(activityScheduler.runnable);
        }
        this.visibility = activities;
    }
}
