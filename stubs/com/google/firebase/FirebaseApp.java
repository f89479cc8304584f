// Stand-in for Firebase's FirebaseApp (com.google.firebase), which no registry here serves.
/* The default app: holds the application context; checkNotDeleted() checks that the app is still in use. */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public final Context applicationContext;
    private volatile boolean deleted;

    private FirebaseApp(Context context) {
        this.applicationContext = context;
    }

    /** Makes the default app for this context; a second call returns the first app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return instance;
    }

    /** Throws once the app was deleted. */
    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    public synchronized void delete() {
        deleted = true;
        synchronized (FirebaseApp.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
