// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase.auth), which no registry here serves.
/* The auth instance of an app: a is the app, l the reCAPTCHA Enterprise helper once made, which o() returns. */
package com.google.firebase.auth;

import com.google.firebase.FirebaseApp;

import unnamed.RecaptchaHelper;

public class FirebaseAuth {
    public final FirebaseApp a;
    public RecaptchaHelper l;

    public FirebaseAuth(FirebaseApp app) {
        this.a = app;
    }

    public synchronized RecaptchaHelper o() {
        return l;
    }
}
