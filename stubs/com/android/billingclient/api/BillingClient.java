// Stand-in for Play Billing's BillingClient: a store for a user who has bought nothing. It lists the products it
// is given and holds no purchase; only test code (same package, under src/test) puts a purchase into `held`.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final int OK = 0;

    /** Purchases by product type ("subs", "inapp"); empty unless a test fills it. */
    final Map<String, List<Purchase>> held = new HashMap<>();
    private final List<ProductDetails> catalog;

    public BillingClient(List<ProductDetails> catalog) {
        this.catalog = catalog;
    }

    /** The stand-in is connected from the start. */
    public boolean isReady() {
        return true;
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(OK, ""), new ArrayList<>(held.getOrDefault(productType, List.of())));
    }

    public void queryProductDetailsAsync(List<String> productIds, String productType, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails details : catalog) {
            if (details.getProductType().equals(productType) && productIds.contains(details.getProductId())) {
                found.add(details);
            }
        }
        listener.onProductDetailsResponse(new BillingResult(OK, ""), found);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases);
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(BillingResult result, List<ProductDetails> details);
    }
}
