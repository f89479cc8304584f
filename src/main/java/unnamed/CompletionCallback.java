/* Completes an auth task's Task with its result. */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionCallback {
    public final AuthTask task;
    public final TaskCompletionSource source;

    public CompletionCallback(AuthTask task, TaskCompletionSource source) {
        this.task = task;
        this.source = source;
    }

    public void complete(Object result) {
        source.setResult(result);
    }
}
