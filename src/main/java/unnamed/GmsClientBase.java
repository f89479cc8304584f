/*
 * Base of the clients of services bound in Play services. A subclass names the service: its start
 * action, descriptor, features and minimum APK version, and turns the bound IBinder into the
 * service's interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class GmsClientBase implements ApiDescriptor.Client {
    public final Context context;
    public final Looper looper;
    public final int apiId;
    public final ClientConfig config;
    public final ConnectionCallback callback;
    public final ConnectionFailureListener failureListener;

    protected GmsClientBase(Context context, Looper looper, int apiId, ClientConfig config,
                            ConnectionCallback callback, ConnectionFailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.apiId = apiId;
        this.config = config;
        this.callback = callback;
        this.failureListener = failureListener;
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract String getStartServiceAction();

    public abstract String getServiceDescriptor();

    public abstract ApiFeature[] getApiFeatures();

    public abstract int getMinApkVersion();

    /** Whether the client needs the Play services APK itself rather than any provider of the service. */
    public boolean isPlayServicesRequired() {
        return false;
    }
}
