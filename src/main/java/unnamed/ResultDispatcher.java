/*
 * Completes a result's task from the status it came with: a missing or successful status gives the
 * description, any other a StatusException carrying the status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public static void dispatch(Status status, String description, TaskCompletionSource<String> target) {
        if (status == null || status.isSuccess()) {
            target.trySetResult(description);
        } else {
            target.trySetException(new StatusException(status));
        }
    }
}
