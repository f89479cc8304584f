/* A call to run against an API's client, with the features it needs. */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

public final class RemoteTask {
    public final BiConsumer<ApiDescriptor.Client, TaskCompletionSource> remoteCall;
    public final ApiFeature[] features;
    public final boolean autoResolveMissingFeatures;

    /**
     * Copies the builder's fields as they stand at build time, so later changes to the builder do
     * not reach the task, though the features array is shared rather than copied.
     */
    RemoteTask(Builder builder) {
        this.remoteCall = builder.remoteCall;
        this.features = builder.features;
        this.autoResolveMissingFeatures = builder.autoResolveMissingFeatures;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public BiConsumer<ApiDescriptor.Client, TaskCompletionSource> remoteCall;
        public ApiFeature[] features;
        /**
         * Stays true unless the caller sets it to false before build.
         */
        public boolean autoResolveMissingFeatures = true;

        /**
         * Takes the fields as they are; no field is checked, so a null remoteCall or features
         * passes into the task.
         */
        public RemoteTask build() {
            return new RemoteTask(this);
        }
    }
}
