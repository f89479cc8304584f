/* The phenotype service's interface over a remote binder, under the service's descriptor. */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class PhenotypeServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public PhenotypeServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
