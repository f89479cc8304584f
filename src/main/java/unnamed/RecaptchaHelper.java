/*
 * Gets reCAPTCHA Enterprise tokens for an app's auth calls. A forced refresh starts a new client, so a
 * rejected token is not served again.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

public final class RecaptchaHelper {
    public final FirebaseApp app;
    public final FirebaseAuth auth;
    private RecaptchaTasksClient client;

    public RecaptchaHelper(FirebaseApp app, FirebaseAuth auth) {
        this.app = app;
        this.auth = auth;
    }

    public synchronized Task<String> requestToken(String identifier, Boolean forceRefresh, RecaptchaAction action) {
        if (client == null || forceRefresh) {
            client = new RecaptchaTasksClient(app.applicationContext.getPackageName());
        }
        return client.executeTask(action);
    }
}
