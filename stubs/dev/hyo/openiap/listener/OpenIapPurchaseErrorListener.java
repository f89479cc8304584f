// Stand-in for OpenIAP's OpenIapPurchaseErrorListener: told of each failed purchase.
package dev.hyo.openiap.listener;

import unnamed.PurchaseError;

public interface OpenIapPurchaseErrorListener {
    void onPurchaseError(PurchaseError error);
}
