/* Builds the auth proxy API's client; its options must be AuthProxyOptions or null. */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class AuthProxyClientBuilder extends ApiDescriptor.ClientBuilder {
    @Override
    public ApiDescriptor.Client buildClient(Context context, Looper looper, ClientConfig config, Object options,
                                            ApiClient.ConnectionCallbacks callbacks,
                                            ApiClient.ConnectionFailedListener failedListener) {
        // The cast throws ClassCastException for options of any other type; null passes it.
        AuthProxyOptions proxyOptions = (AuthProxyOptions) options;
        // Callbacks and failure listener must each be a ConnectionListener or null, or these casts
        // throw ClassCastException.
        return new ServiceClient(context, looper, config, (ConnectionListener) callbacks, (ConnectionListener) failedListener);
    }
}
