// Stand-in for the account service a token update goes to: it keeps the account's token, and when it was set, in the
// "auth_prefs" preferences of its context, and answers a flagged update with the token now in force.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public class AuthService {
    private final TaskScheduler answers;
    private final Executor work;
    private final TimeSource clock;
    private final Context context;

    public AuthService(TaskScheduler answers, Executor work, TimeSource clock, Context context) {
        this.answers = answers;
        this.work = work;
        this.clock = clock;
        this.context = context;
    }

    public void update(UpdateRequest request, ResponseCallback callback) {
        work.execute(() -> {
            if (request.token == null || request.token.isEmpty()) {
                answers.execute(() -> callback.onError("INVALID_ID_TOKEN"));
                return;
            }
            context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE).edit()
                    .putString("token", request.token).putLong("token_set_at", clock.getTime()).apply();
            Request answer = new Request(request.flagged ? request.token : null);
            answers.execute(() -> callback.onSuccess(answer));
        });
    }
}
