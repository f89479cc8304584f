/*
 * Base of the Play services API clients an app holds. It builds the API's client through the API's
 * builder, keeps it in its connection, and runs the calls submitted to it against that client.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiClientBase {
    public final Context context;
    public final Activity activity;
    public final ApiDescriptor api;
    public final ApiDescriptor.Options options;
    public final ApiConnection connection;

    protected ApiClientBase(Context context, Activity activity, ApiDescriptor api, ApiDescriptor.Options options,
                            Settings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.connection = new ApiConnection(api.builder.buildClient(context, settings.looper, new ClientConfig(),
                options, null, null));
    }

    /** Runs the call against this API's client; the kind (2: a best-effort write) does not change how. */
    public <T> Task<T> submitCall(int kind, RemoteTask task) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        try {
            task.remoteCall.accept(connection.client, source);
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    /** The looper the API's client runs its callbacks on. */
    public static final class Settings {
        public final Looper looper;

        public Settings(Looper looper) {
            this.looper = looper;
        }
    }
}
