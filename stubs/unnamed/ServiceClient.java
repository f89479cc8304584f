// Stand-in for the client of a service that runs in Play services. The service itself is outside this app, so the
// client keeps, in order, the payloads that calls hand it.
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class ServiceClient implements ApiDescriptor.Client {
    public final Context context;
    public final Looper looper;
    public final ClientConfig config;
    public final ConnectionListener callbacks;
    public final ConnectionListener failedListener;
    public final List<Object> delivered = new ArrayList<>();

    public ServiceClient(Context context, Looper looper, ClientConfig config, ConnectionListener callbacks,
                         ConnectionListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.config = config;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public void deliver(Object payload) {
        delivered.add(payload);
    }
}
