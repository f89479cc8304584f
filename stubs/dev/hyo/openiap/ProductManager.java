// Stand-in for OpenIAP's product manager: queries product details from the billing client and caches them by type and id.
package dev.hyo.openiap;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class ProductManager {
    private final Map<String, ProductDetails> cache = new ConcurrentHashMap<>();

    public ProductDetails getCachedDetails(String productId, String productType) {
        return cache.get(productType + ":" + productId);
    }

    /** Waits for the client's answer, caches each product found and returns them; a failed answer throws. */
    public List<ProductDetails> queryProductDetails(BillingClient client, List<String> productIds, String productType, AtomicReference<BillingClient> clientRef) {
        CompletableFuture<List<ProductDetails>> answer = new CompletableFuture<>();
        client.queryProductDetailsAsync(productIds, productType, (result, details) -> {
            if (result.getResponseCode() == BillingClient.OK) {
                answer.complete(details);
            } else {
                answer.completeExceptionally(new IllegalStateException(result.getDebugMessage()));
            }
        });
        List<ProductDetails> found = answer.join();
        for (ProductDetails details : found) {
            cache.put(productType + ":" + details.getProductId(), details);
        }
        return found;
    }
}
