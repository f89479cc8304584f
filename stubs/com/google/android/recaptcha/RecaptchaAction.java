// Stand-in for reCAPTCHA's RecaptchaAction (com.google.android.recaptcha), which no registry here serves.
/* Names the user action a reCAPTCHA token is asked for. */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    @Override
    public String toString() {
        return action;
    }
}
