// Stand-in for the Play install referrer's ReferrerDetails (com.android.installreferrer): bundle holds install_referrer.
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {
    public final Bundle bundle;

    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }
}
