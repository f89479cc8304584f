/*
 * Lists the user's purchased subscriptions, optionally narrowed to given product ids, as
 * ActiveSubscription values. It reads subscription purchase records through the module's billing
 * client and fills the product manager's details cache for any purchased product not cached yet.
 * It then reads that cache back to derive an offer token per purchase. The module must already
 * hold a billing client; OpenIapException failures propagate, while other detail-query failures
 * are only logged.
 */
package unnamed

import dev.hyo.openiap.OpenIapModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects currently active subscriptions from purchase records, using product
 * details to derive the effective offer token when available.
 */
class ActiveSubscriptionsCollector(
    private val openIapModule: OpenIapModule
) {
    /**
     * Runs the billing and cache work on the IO dispatcher, so callers may suspend from any
     * thread.
     */
    suspend fun collect(subscriptionIds: List<String>?): List<ActiveSubscription> = withContext(Dispatchers.IO) {
        // Fails fast when no billing client exists, before any query is made.
        val client = openIapModule.billingClient ?: throw OpenIapError.NotPrepared
        val purchases = queryPurchases(client, openIapModule.billingClientRef, "subs", false)
        val subPurchases = purchases.filterIsInstance<PurchaseRecord>()
            .filter { it.purchaseState == PurchaseState.Purchased }

        // A null or empty id list means no filtering, so every purchased subscription is returned.
        val ids = subscriptionIds ?: emptyList()
        val filtered = if (ids.isNotEmpty()) {
            subPurchases.filter { purchase ->
                val allIds = buildList {
                    add(purchase.productId)
                    addAll(purchase.productIds ?: emptyList())
                }
                allIds.any { id -> id in ids }
            }
        } else subPurchases

        // Ensure we have subscription details for the purchased products. If missing,
        // query ProductDetails to populate the cache so offer tokens can be derived.
        val missingProductIds = filtered.map { it.productId }
            .distinct()
            .filter { openIapModule.productManager.getCachedDetails(it, "subs") == null }

        if (missingProductIds.isNotEmpty()) {
            try {
                if (!client.isReady) throw OpenIapError.NotPrepared
                openIapModule.productManager.queryProductDetails(
                    client,
                    missingProductIds,
                    "subs",
                    openIapModule.billingClientRef
                )
            } catch (iap: OpenIapError.OpenIapException) {
                throw iap
            } catch (e: Exception) {
                // Other failures are swallowed so collection continues, and the affected purchases
                // then get no cached offers.
                OpenIapLog.log(
                    OpenIapLog.Level.Warn,
                    "Failed to query ProductDetails for missing products: ${e.message}",
                    null,
                    "OpenIapModule"
                )
            }
        }

        // A purchase whose details are still uncached yields an empty offer list here.
        filtered.map { purchase ->
            val subDetails = openIapModule.productManager.getCachedDetails(purchase.productId, "subs")
            val derivedOffer = formatOfferToken(null, (subDetails?.offers ?: emptyList()).map { OfferRef(it.token, it.id) })
            // The derived offer is only used when the purchase carries no token of its own
            val token = if (derivedOffer != null && purchase.token == null) derivedOffer else purchase.token
            // The token and transactionId each fill two consecutive positional parameters.
            ActiveSubscription(
                purchase.autoRenewing,
                token,
                token,
                purchase.purchaseState == PurchaseState.Purchased,
                purchase.productId,
                purchase.transactionId,
                purchase.transactionId,
                purchase.purchaseTime,
                purchase.purchaseToken
            )
        }
    }
}
