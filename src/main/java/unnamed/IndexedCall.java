/*
 * A remote call chosen by index. Index 1 hands its telemetry data to the client it runs against
 * and then completes the call's task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

public final class IndexedCall implements BiConsumer<ApiDescriptor.Client, TaskCompletionSource> {
    public final Object argument;
    public final int index;

    public IndexedCall(Object argument, int index) {
        this.argument = argument;
        this.index = index;
    }

    @Override
    public void accept(ApiDescriptor.Client client, TaskCompletionSource source) {
        if (index != 1) {
            throw new IllegalStateException("No call at index " + index);
        }
        ((ServiceClient) client).deliver((TelemetryData) argument);
        source.setResult(null);
    }
}
