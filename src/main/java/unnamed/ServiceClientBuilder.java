/*
 * Builds a ServiceClient from the context, looper and config, casting both connection listeners to
 * ConnectionListener.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientBuilder extends ApiDescriptor.ClientBuilder {
   @Override
   public final ApiDescriptor.Client buildClient(Context context, Looper looper, ClientConfig config, Object options, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener) {
      // options must be ApiDescriptor.Options.None or null; anything else throws ClassCastException.
      ApiDescriptor.Options.None noOptions = (ApiDescriptor.Options.None)options;
      return new ServiceClient(context, looper, config, (ConnectionListener)callbacks, (ConnectionListener)failedListener);
   }
}
