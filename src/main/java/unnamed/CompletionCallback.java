/*
 * Completes a Task when work ends: complete gives it the auth task's result; onComplete, told how a
 * scope ended, fails it with the cause, or completes it with null when there is none.
 */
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

    public void onComplete(Throwable cause) {
        if (cause == null) {
            source.trySetResult(null);
        } else {
            source.trySetException(cause instanceof Exception ? (Exception) cause : new RuntimeException(cause));
        }
    }
}
