/*
 * Runnable whose action is chosen by kind, with first and second holding that action's two inputs.
 * Kind 0 removes a listener from the owner's session. Kind 1 stores the messaging flag for
 * BigQuery delivery-metrics export and completes a task. Kind 2 passes an outcome to a consumer.
 * Any other kind runs a Runnable and then releases the gate's semaphore.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;
import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SessionOwner owner = (SessionOwner) first;
                SessionListener listener = (SessionListener) second;
                owner.session.listeners.remove(listener);
                break;
            }
            case 1: {
                Map<String, Object> keys = (Map<String, Object>) first;
                TaskCompletionSource<Void> completionSource = (TaskCompletionSource<Void>) second;
                try {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    Object enabledValue = keys.get("enabled");
                    // A missing "enabled" key throws here, and a value that is not a Boolean
                    // throws at the cast. The catch below turns both into a failed task.
                    Objects.requireNonNull(enabledValue);
                    boolean enabled = (Boolean) enabledValue;
                    messaging.getClass();
                    FirebaseApp app = FirebaseApp.getInstance();
                    app.checkNotDeleted();
                    // The flag is written under export_to_big_query in the messaging preferences.
                    // apply writes it in the background, and MessagingSync.update is then given
                    // the value that deliveryMetricsExportToBigQueryEnabled reports.
                    app.applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit().putBoolean("export_to_big_query", enabled).apply();
                    MessagingSync.update(messaging.context, messaging.d, messaging.deliveryMetricsExportToBigQueryEnabled());
                    completionSource.setResult(null);
                } catch (Exception exception) {
                    // Every exception in this branch fails the task instead of escaping run, so a
                    // caller waiting on the task always gets an outcome.
                    completionSource.setException(exception);
                }
                break;
            }
            case 2: {
                ResultConsumer consumer = (ResultConsumer) first;
                LaunchContract.Outcome outcome = (LaunchContract.Outcome) second;
                consumer.accept(outcome);
                break;
            }
            default: {
                SerialGate gate = (SerialGate) first;
                try {
                    ((Runnable) second).run();
                } finally {
                    // The permit is released in finally, so a throwing runnable still frees the
                    // gate. Its exception then propagates out of run.
                    gate.semaphore.release();
                }
                break;
            }
        }
    }
}
