// Stand-in for OpenIAP's OpenIapModule: holds the store's billing client (null until one is given) and the product manager.
package dev.hyo.openiap;

import com.android.billingclient.api.BillingClient;
import java.util.concurrent.atomic.AtomicReference;

public class OpenIapModule {
    private final AtomicReference<BillingClient> billingClientRef;
    private final ProductManager productManager = new ProductManager();

    public OpenIapModule(BillingClient billingClient) {
        this.billingClientRef = new AtomicReference<>(billingClient);
    }

    public BillingClient getBillingClient() {
        return billingClientRef.get();
    }

    public AtomicReference<BillingClient> getBillingClientRef() {
        return billingClientRef;
    }

    public ProductManager getProductManager() {
        return productManager;
    }
}
