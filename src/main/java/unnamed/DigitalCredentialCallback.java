/*
 * Serves three unrelated callback roles with one class, holding three Object fields whose meaning
 * depends on which method is called. get builds a credential response from permission inputs,
 * onFailure turns a Play services failure into a credential failure delivered on an executor, and
 * then forwards a task's outcome into a TaskCompletionSource. Each method casts the fields to its
 * own types, so an instance may only be used for the role its constructor values fit; any other
 * call fails with a ClassCastException.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DigitalCredentialCallback implements Continuation, OnFailureListener, CallbackInterface {
    public final Object owner;
    public final Object executor;
    public final Object callback;

    /**
     * Fills the fields in the order onFailure reads them: signal, executor, then callback.
     */
    public DigitalCredentialCallback(RequestContext requestContext, CancellationSignal cancellationSignal, Executor executor, ResponseCallback responseCallback) {
        this.owner = cancellationSignal;
        this.executor = executor;
        this.callback = responseCallback;
    }

    @Override
    public Object get() {
        CredentialHandler credentialHandler = (CredentialHandler) owner;
        Iterable entryCollection = (EntryCollection) executor;
        RequestOptions requestOptions = (RequestOptions) callback;
        RequestState requestState = credentialHandler.requestState;
        // Starts from the default set and adds each key whose input is required; inputs that are
        // not required still go into the map, and a repeated key keeps its last input.
        PermissionSet permissions = PermissionKey.DEFAULT;
        HashMap<PermissionKey, Input> hashMap = new HashMap<>();
        for (Map.Entry entry : (Iterable<Map.Entry>) entryCollection) {
            PermissionKey key = (PermissionKey) entry.getKey();
            Input input = (Input) entry.getValue();
            if (input.isRequired()) {
                permissions = permissions.add(key);
            }
            hashMap.put(key, input);
        }

        // The same request id is stored on the state and passed with the permission set before the
        // result is built from the collected inputs.
        requestState.setRequestId(requestOptions.requestId);
        requestState.setPermissions(permissions, requestOptions.requestId);
        CredentialHandler.ResultPair buildResult = credentialHandler.buildResult(hashMap);
        return credentialHandler.responseBuilder.build(buildResult.values, buildResult.metadata);
    }

    @Override
    public void onFailure(Exception e) {
        CredentialFailure credentialFailure;
        CancellationSignal cancellationSignal = (CancellationSignal) owner;
        Executor callbackExecutor = (Executor) executor;
        ResponseCallback responseCallback = (ResponseCallback) callback;
        if (e instanceof CancellationFailure) {
            IllegalStates.fail(e.getMessage(), null);
            throw null;
        }

        if (e instanceof StatusException) {
            StatusException statusException = (StatusException) e;
            int statusCode = statusException.getStatusCode();
            // Status code 16 becomes a cancellation, codes in RETRYABLE_CODES a retryable failure,
            // and any other status or exception a generic failure whose message includes the
            // exception's text.
            if (statusCode == 16) {
                credentialFailure = new CancelledFailure(e.getMessage());
            } else {
                if (ErrorCodes.RETRYABLE_CODES.contains(Integer.valueOf(statusCode))) {
                    credentialFailure = new RetryableFailure(e.getMessage());
                } else {
                    credentialFailure = new GenericFailure("Get digital credential failed, failure: " + e);
                }
            }
        } else {
            credentialFailure = new GenericFailure("Get digital credential failed, failure: " + e);
        }

        // When the cancellation check reports true, the failure is dropped and the callback never
        // runs.
        if (CredentialProviderPlayServicesImpl.Companion.cancellationReviewer(cancellationSignal)) {
            return;
        }
        // The callback runs on the executor passed in, not on the thread that reported the
        // failure.
        callbackExecutor.execute(new CallbackRunnable(4, responseCallback, credentialFailure));
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) owner;
        AtomicBoolean getResult = (AtomicBoolean) executor;
        CancellationTokenSource tokenSource = (CancellationTokenSource) callback;

        // The try setters leave an already completed source untouched, so a late result or error
        // is ignored.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else {
            if (task.getException() != null) {
                source.trySetException(task.getException());
            } else if (getResult.getAndSet(true)) {
                tokenSource.cancel();
            }
        }
        // The returned task is already complete with null, so chained continuations go on at once.
        return Tasks.forResult(null);
    }

    public DigitalCredentialCallback(Object owner, Object executor, Object callback) {
        this.owner = owner;
        this.executor = executor;
        this.callback = callback;
    }
}
