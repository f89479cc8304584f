/*
 * Describes one Play services API: its name, the builder that makes its client and the key that
 * identifies that client. The nested types are the parts every API is made of.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ApiDescriptor<O extends ApiDescriptor.Options> {
    public final String name;
    public final ClientBuilder builder;
    public final ClientKey key;

    public ApiDescriptor(String name, ClientBuilder builder, ClientKey key) {
        this.name = name;
        this.builder = builder;
        this.key = key;
    }

    /** Identifies an API's client; two keys are the same only if they are one object. */
    public static final class ClientKey {
    }

    /** A connected (or connectable) client of an API. */
    public interface Client {
    }

    /** The options an API is created with. */
    public interface Options {
        /** Options of an API that takes none. */
        final class None implements Options {
        }
    }

    /** Makes an API's client. */
    public abstract static class ClientBuilder {
        public abstract Client buildClient(Context context, Looper looper, ClientConfig config, Object options,
                                           ApiClient.ConnectionCallbacks callbacks,
                                           ApiClient.ConnectionFailedListener failedListener);
    }
}
