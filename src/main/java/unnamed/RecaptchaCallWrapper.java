/*
 * Plays one of two roles, chosen by the constructor, and the same four fields hold different types
 * in each. The string constructor builds a JSON body to finalize a phone second factor. The other
 * constructor makes a task Continuation that passes success through. On a MISSING_RECAPTCHA_TOKEN
 * status it requests a reCAPTCHA token and runs the call again through the given TaskStep. Each
 * method works only with the fields its own constructor set, since then and toJson cast them to
 * those types.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecaptchaCallWrapper implements JsonRequest, Continuation {
    /**
     * Depending on the constructor, this holds the tenantId string or the TaskStep.
     */
    public final Object stepOrTenantId;
    public final Object authOrCode;
    public final String mfaPendingCredential;
    public final Object actionOrSessionInfo;

    /**
     * Only mfaPendingCredential must be non-empty; sessionInfo, code and tenantId may be null, and
     * toJson then leaves them out.
     */
    public RecaptchaCallWrapper(String mfaPendingCredential, String sessionInfo, String code, String tenantId) {
        Validation.checkNotEmpty("phone");
        Validation.checkNotEmpty(mfaPendingCredential);
        this.mfaPendingCredential = mfaPendingCredential;
        this.actionOrSessionInfo = sessionInfo;
        this.authOrCode = code;
        this.stepOrTenantId = tenantId;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        RecaptchaAction recaptchaAction = (RecaptchaAction) this.actionOrSessionInfo;
        FirebaseAuth firebaseAuth = (FirebaseAuth) this.authOrCode;
        String accountIdentifier = this.mfaPendingCredential;
        TaskStep taskStep = (TaskStep) this.stepOrTenantId;
        // A successful result is rewrapped in a completed task, so both branches return a Task.
        if (task.isSuccessful()) {
            return Tasks.forResult(task.getResult());
        }
        Exception exception = task.getException();
        Validation.checkNotNull(exception);
        if (exception instanceof ApiStatusException) {
            String statusCodeString = ((ApiStatusException) exception).status;
            // Only the suffix is tested, so any status ending in MISSING_RECAPTCHA_TOKEN takes the
            // fallback.
            if (statusCodeString.endsWith("MISSING_RECAPTCHA_TOKEN")) {
                // The fallback is logged only when Log.INFO is enabled for this tag.
                if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                    Log.i("RecaptchaCallWrapper", "Falling back to ".concat("recaptcha enterprise flow for action " + String.valueOf(recaptchaAction)));
                }
                // When o() yields null, a new helper is built and assigned to l while holding the
                // auth object's lock.
                if (firebaseAuth.o() == null) {
                    RecaptchaHelper recaptchaEnterpriseHelper = new RecaptchaHelper(firebaseAuth.getApp(), firebaseAuth);
                    synchronized (firebaseAuth) {
                        firebaseAuth.l = recaptchaEnterpriseHelper;
                    }
                }
                RecaptchaHelper recaptchaHelper = firebaseAuth.o();
                Task tokenTask = recaptchaHelper.requestToken(accountIdentifier, Boolean.FALSE, recaptchaAction);
                RecaptchaRetryContinuation retryContinuation = new RecaptchaRetryContinuation(accountIdentifier, recaptchaHelper, recaptchaAction, taskStep);
                // The token task runs through taskStep and then the retry continuation, so the
                // returned task completes only after both.
                return tokenTask.continueWithTask(taskStep).continueWithTask(retryContinuation);
            }
        }
        // Any other failure, including an ApiStatusException with a different status, is logged
        // and returned as a failed task.
        Log.e("RecaptchaCallWrapper", "Initial task failed for action " + recaptchaAction + "with exception - " + exception.getMessage());
        return Tasks.forException(exception);
    }

    @Override // unnamed.JsonRequest
    public String toJson() throws JSONException {
        JSONObject body = new JSONObject();
        // mfaProvider is always 1 in this body; the verification details go in a nested object.
        body.put("mfaProvider", 1);
        JSONObject verificationInfo = new JSONObject();
        String sessionInfo = (String) this.actionOrSessionInfo;
        if (sessionInfo != null) {
            verificationInfo.put("sessionInfo", sessionInfo);
        }
        String code = (String) this.authOrCode;
        if (code != null) {
            verificationInfo.put("code", code);
        }
        // phoneVerificationInfo is always written, even as an empty object when sessionInfo and
        // code are both null.
        body.put("phoneVerificationInfo", verificationInfo);
        body.put("mfaPendingCredential", this.mfaPendingCredential);
        String tenantId = (String) this.stepOrTenantId;
        if (tenantId != null) {
            body.put("tenantId", tenantId);
        }
        return body.toString();
    }

    /**
     * The continuation constructor stores its four arguments as given, without validation.
     */
    public RecaptchaCallWrapper(RecaptchaAction action, FirebaseAuth auth, String phone, TaskStep taskStep) {
        this.actionOrSessionInfo = action;
        this.authOrCode = auth;
        this.mfaPendingCredential = phone;
        this.stepOrTenantId = taskStep;
    }
}
