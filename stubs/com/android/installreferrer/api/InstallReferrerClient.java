// Stand-in for the Play install referrer client (com.android.installreferrer): the store's answer is set with setStoreAnswer.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/*
 * Connects to a stand-in of the Play Store's referrer service. What the store recorded for this
 * install (its referrer string and the setup code it answers with, or no answer at all) is set
 * with setStoreAnswer. The answer comes on the main looper, as Play's client calls its listener on the
 * main thread.
 */
public class InstallReferrerClient {
    /** The setup codes a listener is given. */
    public @interface InstallReferrerResponse {
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
    }

    private static volatile String storeReferrer;
    private static volatile Integer storeSetupCode = InstallReferrerResponse.OK;

    private volatile boolean connected;

    /** Sets what the store answers: the referrer, and the setup code (null: it never answers). */
    public static void setStoreAnswer(String referrer, Integer setupCode) {
        storeReferrer = referrer;
        storeSetupCode = setupCode;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public void startConnection(InstallReferrerStateListener listener) {
        Integer code = storeSetupCode;
        if (code == null) return;
        connected = code == InstallReferrerResponse.OK;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(code));
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) throw new RemoteException("Install referrer service not connected");
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", storeReferrer);
        return new ReferrerDetails(bundle);
    }

    public void endConnection() {
        connected = false;
    }
}
