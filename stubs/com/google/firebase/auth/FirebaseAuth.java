// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase.auth), which no registry here serves.
/* The auth instance of an app: getApp() gives the app, l the reCAPTCHA Enterprise helper once made, which o() returns. */
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import unnamed.RecaptchaHelper;

public class FirebaseAuth {
    private final FirebaseApp app;
    public RecaptchaHelper l;

    public FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public synchronized RecaptchaHelper o() {
        return l;
    }
}
