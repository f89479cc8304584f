/*
 * Adapts ObjectConsumer to BillingListener by forwarding each accepted object to onResult.
 */
package unnamed;

public final class PurchaseConsumer implements ObjectConsumer {
    public final BillingListener consumer;

    public PurchaseConsumer(BillingSource source, BillingListener consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object obj) {
        // Any object that is not the billing result type fails here with ClassCastException.
        this.consumer.onResult((com.android.billingclient.api.BillingResult) obj);
    }
}
