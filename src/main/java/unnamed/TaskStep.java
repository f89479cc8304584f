/*
 * A backend call that takes a reCAPTCHA token: as a Continuation of the token task it runs the call
 * with that token, and a failed token task fails the call with the same error.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskStep implements Continuation<String, Task<Object>> {
    public final Call call;

    public TaskStep(Call call) {
        this.call = call;
    }

    @Override
    public Task<Object> then(Task<String> token) {
        if (!token.isSuccessful()) {
            return Tasks.forException(token.getException());
        }
        return call.run(token.getResult());
    }

    /** The call itself, given the token to send with it. */
    public interface Call {
        Task<Object> run(String recaptchaToken);
    }
}
