// Stand-in for reCAPTCHA Enterprise's RecaptchaTasksClient (com.google.android.recaptcha), which no registry here serves.
/* Hands out a fresh opaque token for each action it is asked about, as the reCAPTCHA service would. */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class RecaptchaTasksClient {
    private final String siteKey;

    public RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult(siteKey + "." + action + "." + UUID.randomUUID());
    }
}
