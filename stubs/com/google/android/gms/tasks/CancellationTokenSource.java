// Stand-in for Google Play services' CancellationTokenSource (com.google.android.gms.tasks).
/* Records a cancellation request once. */
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    private volatile boolean cancellationRequested;

    public void cancel() {
        cancellationRequested = true;
    }
}
