// Stand-in for Play Billing's ProductDetails: a product the store lists, with its type and its offers (id, token).
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<Offer> offers;

    public ProductDetails(String productId, String productType, List<Offer> offers) {
        this.productId = productId;
        this.productType = productType;
        this.offers = offers;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Play Billing has no getOffers; it gives these through getSubscriptionOfferDetails, which is
     * null for one-time products, with getOfferId and getOfferToken.
     */
    public List<Offer> getOffers() {
        return offers;
    }

    public static final class Offer {
        private final String id;
        private final String token;

        public Offer(String id, String token) {
            this.id = id;
            this.token = token;
        }

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
