// Stand-in for Play Billing's BillingResult (named `a` by the code): a response code and its debug message.
package com.android.billingclient.api;

public final class a {
    private final int responseCode;
    private final String debugMessage;

    public a(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
