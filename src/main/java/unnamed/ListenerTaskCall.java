/*
 * A call run on an API connection that completes a task: it tells the features it needs, whether
 * missing ones may be resolved and its method key, and removeAndNotify runs it on the connection.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ListenerTaskCall {
    public final int type;
    public final TaskCompletionSource completionSource;

    protected ListenerTaskCall(int type, TaskCompletionSource completionSource) {
        this.type = type;
        this.completionSource = completionSource;
    }

    public abstract void onCompleted(PendingResultTracker tracker, boolean z);

    public abstract ApiFeature[] getFeatures(ApiConnection connection);

    public abstract boolean shouldAutoResolveMissingFeatures(ApiConnection connection);

    public abstract int getMethodKey(ApiConnection connection);

    public abstract void removeAndNotify(ApiConnection connection);
}
