/*
 * The restore-credential service's interface: a local Stub registers itself under the descriptor,
 * a Proxy stands for the service across a remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface RestoreCredentialService extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService";

    abstract class Stub extends BinderStub implements RestoreCredentialService {
        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements RestoreCredentialService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
