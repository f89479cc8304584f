/*
 * Follows a call retried with a reCAPTCHA token: success passes through; a call whose token was rejected
 * (a status ending in INVALID_RECAPTCHA_TOKEN) gets a freshly refreshed token and runs once more; any
 * other failure comes back as a failed task.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;

public final class RecaptchaRetryContinuation implements Continuation<Object, Task<Object>> {
    public final String identifier;
    public final RecaptchaHelper helper;
    public final RecaptchaAction action;
    public final TaskStep step;

    public RecaptchaRetryContinuation(String identifier, RecaptchaHelper helper, RecaptchaAction action, TaskStep step) {
        this.identifier = identifier;
        this.helper = helper;
        this.action = action;
        this.step = step;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        if (task.isSuccessful()) {
            return Tasks.forResult(task.getResult());
        }
        Exception e = task.getException();
        if (e instanceof ApiStatusException && ((ApiStatusException) e).status.endsWith("INVALID_RECAPTCHA_TOKEN")) {
            return helper.requestToken(identifier, Boolean.TRUE, action).continueWithTask(step);
        }
        return Tasks.forException(e);
    }
}
