/*
 * Queued call that unregisters a keyed listener from an API connection and settles a task with the
 * outcome. The feature, auto-resolve and method-key queries each look up the same registration by
 * key, and fall back to null, false or -1 when none exists.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultRequestCallback extends ListenerTaskCall {
    public final ListenerRegistry.Key key;

    public ResultRequestCallback(ListenerRegistry.Key key, TaskCompletionSource taskCompletionSource) {
        super(4, taskCompletionSource);
        this.key = key;
    }

    @Override
    public final void onCompleted(PendingResultTracker tracker, boolean z) {
    }

    @Override
    public final ApiFeature[] getFeatures(ApiConnection connection) {
        // The reported features are those of the register method, not those of the unregister
        // method.
        ListenerRegistration registration = (ListenerRegistration) connection.listeners.get(key);
        if (registration == null) {
            return null;
        }
        return registration.registerMethod.features;
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ApiConnection connection) {
        ListenerRegistration registration = (ListenerRegistration) connection.listeners.get(key);
        return registration != null && registration.registerMethod.autoResolveMissingFeatures;
    }

    @Override
    public final int getMethodKey(ApiConnection connection) {
        ListenerRegistration registration = (ListenerRegistration) connection.listeners.get(key);
        return registration != null ? registration.registerMethod.methodKey : -1;
    }

    @Override
    public final void removeAndNotify(ApiConnection connection) {
        // Removing the entry first means a second call finds nothing and completes the task with
        // false.
        ListenerRegistration registration = (ListenerRegistration) connection.listeners.remove(key);
        if (registration != null) {
            // Runs the unregister call with the connection's client and this call's task, then
            // clears the listener held for the register method.
            registration.unregisterMethod.builder.remoteCall.accept(connection.client, this.completionSource);
            registration.registerMethod.holder.listener = null;
            return;
        }
        // A missing registration completes the task with false instead of failing, and
        // trySetResult ignores a task that is already complete.
        this.completionSource.trySetResult(Boolean.FALSE);
    }
}
