package unnamed;

import com.android.billingclient.api.BillingClient;

/** The shared billing client kept in BillingSingletons. */
public final class BillingClientHolder {
    public final BillingClient client;

    public BillingClientHolder(BillingClient client) {
        this.client = client;
    }
}
