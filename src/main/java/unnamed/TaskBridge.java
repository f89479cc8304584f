/* Hands a finished task's value, or its failure as a PluginException, to the request waiting for it. */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskBridge {
    public static void deliver(Task task, PendingRequest request) {
        Object outcome = task.isSuccessful() ? task.getResult()
                : kotlin.ResultKt.createFailure(ErrorMapper.toException(task.getException()));
        request.callback.invoke(Result.box_impl(Result.constructor_impl(outcome)));
    }
}
