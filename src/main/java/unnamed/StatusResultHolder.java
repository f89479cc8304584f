/* A ResultStub that hands the status and description it receives on to its target task. */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultHolder extends ResultStub implements ResultHolder {
    public static final String DESCRIPTOR = "com.google.android.gms.common.api.internal.IStatusCallback";
    public final TaskCompletionSource<String> target;

    public StatusResultHolder(TaskCompletionSource<String> target) {
        this.target = target;
        attachInterface(this, DESCRIPTOR);
    }
}
