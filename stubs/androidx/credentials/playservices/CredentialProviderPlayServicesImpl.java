// Stand-in for androidx.credentials' CredentialProviderPlayServicesImpl (play-services-auth provider), not served here.
/* Only its companion's check whether a request's cancellation signal has fired. */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

public final class CredentialProviderPlayServicesImpl {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** Whether the request was cancelled; a request without a signal never is. */
        public boolean cancellationReviewer(CancellationSignal signal) {
            return signal != null && signal.isCanceled();
        }
    }
}
