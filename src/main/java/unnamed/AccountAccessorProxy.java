/* An account accessor across a remote binder; two proxies of one binder and descriptor are equal. */
package unnamed;

import android.os.IBinder;

import java.util.Objects;

public final class AccountAccessorProxy implements IAccountAccessor {
    public final IBinder remote;
    public final String descriptor;

    public AccountAccessorProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccountAccessorProxy && ((AccountAccessorProxy) o).remote == remote
                && ((AccountAccessorProxy) o).descriptor.equals(descriptor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(remote, descriptor);
    }
}
