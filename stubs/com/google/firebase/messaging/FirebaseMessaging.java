// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging), which no registry here serves.
/*
 * The messaging entry point of the default app: its context, d its background executor,
 * deliveryMetricsExportToBigQueryEnabled() reads the export setting.
 */
package com.google.firebase.messaging;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Context context;
    public final ExecutorService d;

    private FirebaseMessaging(Context context) {
        this.context = context;
        this.d = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "Firebase-Messaging-Init");
            t.setDaemon(true);
            return t;
        });
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.context != app.applicationContext) {
            instance = new FirebaseMessaging(app.applicationContext);
        }
        return instance;
    }

    /** Whether delivery metrics are exported to BigQuery, as last written to the messaging preferences. */
    public boolean deliveryMetricsExportToBigQueryEnabled() {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getBoolean("export_to_big_query", false);
    }
}
