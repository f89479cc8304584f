// Stand-in for Play Billing's Purchase: one purchase the store holds, with its products, state and tokens.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    /**
     * Play Billing keeps these states in Purchase.PurchaseState, which also has UNSPECIFIED_STATE
     * (0); this stub has no such state.
     */
    public static final int PURCHASED = 1;
    public static final int PENDING = 2;

    private final List<String> products;
    private final int purchaseState;
    private final String purchaseToken;
    private final String orderId;
    private final long purchaseTime;
    private final boolean autoRenewing;

    public Purchase(List<String> products, int purchaseState, String purchaseToken, String orderId, long purchaseTime, boolean autoRenewing) {
        this.products = products;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.autoRenewing = autoRenewing;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
