/*
 * Client for the phenotype service in Google Play services, built on GmsClientBase. The base uses
 * the start action, descriptor, features and minimum APK version given here, and turns the bound
 * IBinder into a PhenotypeServiceProxy through createServiceInterface.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeClient extends GmsClientBase {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface rather than a proxy around null.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        // A local object that is already a PhenotypeServiceProxy is reused; otherwise the raw
        // binder is wrapped, with the same descriptor that getServiceDescriptor returns.
        return queryLocalInterface instanceof PhenotypeServiceProxy ? (PhenotypeServiceProxy) queryLocalInterface : new PhenotypeServiceProxy(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return PhenotypeFeatures.FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        // Passed to the base class as the lowest service APK version this client accepts.
        return 9410000;
    }

    public PhenotypeClient(Context context, Looper looper, int apiId, ClientConfig config, ConnectionCallback callback, ConnectionFailureListener failureListener) {
        super(context, looper, apiId, config, callback, failureListener);
    }
}
