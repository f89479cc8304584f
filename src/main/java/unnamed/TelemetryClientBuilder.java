/* Builds the client telemetry API's client. */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class TelemetryClientBuilder extends ApiDescriptor.ClientBuilder {
    @Override
    public ApiDescriptor.Client buildClient(Context context, Looper looper, ClientConfig config, Object options,
                                            ApiClient.ConnectionCallbacks callbacks,
                                            ApiClient.ConnectionFailedListener failedListener) {
        // options is not passed on, and both listeners are cast to ConnectionListener, so any
        // object that is not one throws ClassCastException here.
        return new ServiceClient(context, looper, config, (ConnectionListener) callbacks, (ConnectionListener) failedListener);
    }
}
