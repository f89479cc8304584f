/*
 * Play services client for the restore-credential service, supplying the descriptor, start action,
 * minimum APK version and feature list the base client uses to bind, and wrapping the bound binder
 * in a service interface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class RestoreCredentialClient extends GmsClientBase {
    @Override
    public final boolean isPlayServicesRequired() {
        return true;
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A binder in the same process returns its local object, which is used directly when it
        // implements RestoreCredentialService; otherwise calls go through a Proxy over the binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
        return (queryLocalInterface == null || !(queryLocalInterface instanceof RestoreCredentialService)) ? new RestoreCredentialService.Stub.Proxy(iBinder) : (RestoreCredentialService) queryLocalInterface;
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return ApiFeatures.FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface.
        return "com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.blockstore.restorecredential.service.START_RESTORE_CRED";
    }

    public RestoreCredentialClient(Context context, Looper looper, int apiId, ClientConfig clientConfig, ConnectionListener connectionListener, ConnectionFailureListener connectionFailureListener) {
        super(context, looper, apiId, clientConfig, connectionListener, connectionFailureListener);
    }
}
