// Stand-in for androidx.credentials' CredentialProviderPlayServicesImpl (play-services-auth provider), not served here.
/* Only its companion's check whether a request's cancellation signal has fired. */
package androidx.credentials.playservices;

import android.os.CancellationSignal;

public final class CredentialProviderPlayServicesImpl {
    public static final a Companion = new a();

    public static final class a {
        /** Whether the request was cancelled; a request without a signal never is. */
        public static boolean a(CancellationSignal signal) {
            return signal != null && signal.isCanceled();
        }
    }
}
