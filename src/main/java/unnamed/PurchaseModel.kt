/*
 * Purchases and their failures on the OpenIAP side: purchase records read from the store, the active
 * subscriptions made from them, purchase errors with their parsed codes and the results handed back for them,
 * OpenIAP's errors and log, and the helpers that query purchases, pick an offer token and catch a suspend
 * block's failure into a Result.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.Level as JulLevel
import java.util.logging.Logger as JulLogger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

enum class PurchaseState { Purchased, Pending, Unknown }

data class PurchaseRecord(
    val productId: String,
    val productIds: List<String>?,
    val purchaseState: PurchaseState,
    /** The offer token the purchase was made with, when the store tells it. */
    val token: String?,
    val transactionId: String?,
    val purchaseTime: Long,
    val purchaseToken: String?,
    val autoRenewing: Boolean
)

data class ActiveSubscription(
    val autoRenewingAndroid: Boolean,
    val offerTokenAndroid: String?,
    val currentPlanId: String?,
    val isActive: Boolean,
    val productId: String,
    val transactionId: String?,
    val purchaseId: String?,
    val transactionDate: Long,
    val purchaseToken: String?
)

data class OfferRef(val token: String?, val id: String?)

enum class PurchaseErrorCode(@JvmField val value: String) {
    Unknown("unknown"), UserCancelled("user-cancelled"), ItemUnavailable("item-unavailable"),
    AlreadyOwned("already-owned"), NetworkError("network-error"), ServiceError("service-error"),
    DeveloperError("developer-error"), BillingUnavailable("billing-unavailable");

    companion object {
        /** Takes the value or the constant name; any other code throws. */
        fun parse(code: String?): PurchaseErrorCode = entries.firstOrNull { code == it.value || code == it.name }
            ?: throw IllegalArgumentException("Unknown PurchaseErrorCode value: $code")
    }
}

/** A failed purchase; the kinds below say where the item id sits and what else comes with it. */
open class PurchaseError(val code: String?, val message: String?, val detail: String?, @JvmField val itemId: String?) {
    class NetworkError(code: String?, message: String?, detail: String?) : PurchaseError(code, message, detail, null)

    class ResponseError(code: String?, message: String?, detail: String?, @JvmField val responseItemId: String?) :
        PurchaseError(code, message, detail, null)

    class Validation(
        code: String?, message: String?, detail: String?, itemId: String?,
        @JvmField val statusCode: Int?, @JvmField val items: List<String>?,
        @JvmField val reason: String?, @JvmField val recoverable: Boolean?
    ) : PurchaseError(code, message, detail, itemId)
}

data class PurchaseResult(
    val code: PurchaseErrorCode,
    val detail: String?,
    val recoverable: Boolean?,
    val message: String?,
    val itemId: String?,
    val items: List<*>?,
    val reason: String?,
    val statusCode: Int?
)

object OpenIapError {
    open class OpenIapException(message: String) : Exception(message)

    object NotPrepared : OpenIapException("Billing client is not prepared")
}

object OpenIapLog {
    enum class Level(val jul: JulLevel) { Debug(JulLevel.FINE), Info(JulLevel.INFO), Warn(JulLevel.WARNING), Error(JulLevel.SEVERE) }

    fun log(level: Level, message: String, error: Throwable?, tag: String) {
        JulLogger.getLogger(tag).log(level.jul, message, error)
    }
}

/**
 * Reads the purchases the store holds for one product type. The client must still be the module's current
 * one; pending purchases are left out unless includePending.
 */
suspend fun queryPurchases(
    client: BillingClient,
    clientRef: AtomicReference<BillingClient>,
    productType: String,
    includePending: Boolean
): List<PurchaseRecord> {
    if (clientRef.get() !== client) throw OpenIapError.NotPrepared
    val purchases = suspendCancellableCoroutine<List<Purchase>> { cont ->
        client.queryPurchasesAsync(productType) { result, list ->
            if (result.responseCode == BillingClient.OK) cont.resume(list)
            else cont.resumeWithException(OpenIapError.OpenIapException("queryPurchases failed: ${result.debugMessage}"))
        }
    }
    return purchases.map { p ->
        val state = when (p.purchaseState) {
            Purchase.PURCHASED -> PurchaseState.Purchased
            Purchase.PENDING -> PurchaseState.Pending
            else -> PurchaseState.Unknown
        }
        PurchaseRecord(p.products.first(), p.products, state, null, p.orderId, p.purchaseTime, p.purchaseToken, p.isAutoRenewing)
    }.filter { includePending || it.purchaseState != PurchaseState.Pending }
}

/** The token of the offer with the given id, or of the first offer when no id is given; null when none fits. */
fun formatOfferToken(offerId: String?, offers: List<OfferRef>): String? =
    (if (offerId == null) offers.firstOrNull() else offers.firstOrNull { it.id == offerId })?.token

/** Runs [block] and holds its value, or the throwable it ends with, in a Result. */
suspend fun <T> runCatchingSuspend(block: suspend () -> T): Result<T> =
    Result.box_impl(try { Result.constructor_impl(block()) } catch (e: Throwable) { ResultUtils.createFailure(e) })
