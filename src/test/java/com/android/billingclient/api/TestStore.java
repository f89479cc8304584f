package com.android.billingclient.api;

import java.util.ArrayList;

/** Test-only: gives the billing stand-in a purchase, as a store would after the user paid. */
public final class TestStore {
    public static void give(BillingClient client, String productType, Purchase purchase) {
        client.held.computeIfAbsent(productType, k -> new ArrayList<>()).add(purchase);
    }
}
