/*
 * Builds a ServiceClient from the context, looper and config, casting both connection listeners to
 * ConnectionListener.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientBuilder extends ApiSpec.ClientBuilder {
   @Override
   public final ApiSpec.Client buildClient(Context context, Looper looper, ClientConfig config, Object options, ApiClient.ConnectionCallbacks callbacks, ApiClient.ConnectionFailedListener failedListener) {
      // options must be ApiSpec.Options.None or null; anything else throws ClassCastException.
      ApiSpec.Options.None noOptions = (ApiSpec.Options.None)options;
      return new ServiceClient(context, looper, config, (ConnectionListener)callbacks, (ConnectionListener)failedListener);
   }
}
