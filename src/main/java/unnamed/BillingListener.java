package unnamed;

/** Receives the store's billing result. */
public interface BillingListener {
    void onResult(com.android.billingclient.api.BillingResult result);
}
