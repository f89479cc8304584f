// Stand-in for the Play install referrer's InstallReferrerStateListener (com.android.installreferrer).
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);
}
