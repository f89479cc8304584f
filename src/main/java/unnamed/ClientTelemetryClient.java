/*
 * Client that sends telemetry data over a remote API connection, with a static descriptor naming
 * the API and its client builder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class ClientTelemetryClient extends ApiClientBase {
    public static final ApiDescriptor API;

    static {
        API = new ApiDescriptor("ClientTelemetry.API", new TelemetryClientBuilder(), new ApiDescriptor.ClientKey());
    }

    public final Task<Void> sendTelemetry(TelemetryData data) {
        RemoteTask.Builder builder = RemoteTask.builder();
        // The call declares the client-telemetry feature as required and turns off automatic
        // resolution if that feature is missing.
        builder.features = new ApiFeature[]{TelemetryFeatures.CLIENT_TELEMETRY};
        builder.autoResolveMissingFeatures = false;
        builder.remoteCall = new IndexedCall(data, 1);
        // The built call goes to submitCall with mode 2, and the Task it gives back is returned
        // unchanged.
        return submitCall(2, builder.build());
    }

    public ClientTelemetryClient(Context context, Activity activity, ApiDescriptor api, ApiDescriptor.Options options,
                                 ApiClientBase.Settings settings) {
        super(context, activity, api, options, settings);
    }
}
