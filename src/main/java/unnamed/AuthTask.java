/*
 * One step of an auth flow against the backend: execute sends its request on the params' channel; when the
 * backend has answered (authResponse set), onSuccess reports the result and completes the task through
 * completionCallback.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

public abstract class AuthTask {
    public final int type;
    public CompletionCallback completionCallback;
    public FirebaseUser session;
    public AccountCredential credential;
    public FirebaseApp app;
    public JSONObject authResponse;
    public Object callbackRef;
    public Request request;

    protected AuthTask(int type) {
        this.type = type;
    }

    public abstract void execute(TaskCompletionSource source, Params params);

    public abstract void onSuccess();

    public abstract String getOperationName();

    public final void setResult(SuccessResult result) {
        completionCallback.complete(result.value);
    }
}
