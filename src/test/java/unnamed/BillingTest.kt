/*
 * Tests the billing layer's value types, their map conversion and purchase error handling, plus
 * collectors that read purchases from a test store. Purchase errors reach a continuation stored in
 * ContinuationHolder. The active subscription collector joins purchases to the store's product
 * details by product id. TestStore.give seeds purchases on a BillingClient before collect is
 * called, and a module built with no client is the not-prepared case.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.TestStore
import com.android.billingclient.api.BillingResult
import dev.hyo.openiap.OpenIapModule
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test

class BillingTest {
    /**
     * Everything but the offer token is fixed, so tests can vary the token alone; the token feeds
     * both the offer details and the subscription offer.
     */
    private fun product(offerToken: String) = ProductSubscriptionAndroid(
        "EUR", null, "Monthly plan", null, "Premium", "4.99 EUR", "premium", "Premium", null,
        PlatformInfo.Android, 4.99, ProductStatus.Ok,
        listOf(SubscriptionOfferDetails("monthly", null, "trial", listOf("intro"), offerToken,
            PricingPhases(listOf(PricingPhase(1, "P1W", "Free", 0, 2))))),
        listOf(SubscriptionOffer("monthly", "EUR", "Free", "trial", null, null, offerToken, PaymentMode.FreeTrial,
            Period(PeriodUnit.Week, 1), 1, 0.0, null, SubscriptionOffer.Type.Introductory)),
        "Premium", ProductType.Subs)

    @Test
    fun verifyPurchaseOptionsValueRules() {
        val options = VerifyPurchaseOptions("tok", "|", "user-1")
        // Equality and hash code follow all three constructor values, and changing only the user
        // id breaks equality.
        assertEquals(VerifyPurchaseOptions("tok", "|", "user-1"), options)
        assertEquals(VerifyPurchaseOptions("tok", "|", "user-1").hashCode(), options.hashCode())
        assertNotEquals(VerifyPurchaseOptions("tok", "|", "user-2"), options)
        // The exact toString text is pinned, so any change to the printed labels or field order
        // fails here.
        assertEquals("VerifyPurchaseHorizonOptions(accessToken=tok|, userId=user-1)", options.toString())
    }

    @Test
    fun subscriptionProductToMap() {
        val map = product("tok-1").toMap()
        // toMap emits a key for every field in a fixed order, here alphabetical with __typename
        // first, so the key list can be compared as a whole.
        assertEquals(listOf("__typename", "currency", "debugDescription", "description", "discountOffers", "displayName",
            "displayPrice", "id", "nameAndroid", "oneTimePurchaseOfferDetailsAndroid", "platform", "price",
            "productStatusAndroid", "subscriptionOfferDetailsAndroid", "subscriptionOffers", "title", "type"), map.keys.toList())
        // A null field stays in the map as a key with a null value instead of being dropped.
        assertTrue(map.containsKey("discountOffers") && map["discountOffers"] == null)
        assertEquals(listOf("premium", "android", "ok", "subs"), listOf(map["id"], map["platform"], map["productStatusAndroid"], map["type"]))
        val details = (map["subscriptionOfferDetailsAndroid"] as List<*>).single() as Map<*, *>
        assertEquals("tok-1", details["offerToken"])
        // Nested value types become nested maps, so pricingPhases is a map that holds the phase
        // list.
        val phase = ((details["pricingPhases"] as Map<*, *>)["pricingPhaseList"] as List<*>).single() as Map<*, *>
        assertEquals("P1W", phase["billingPeriod"])
        val offer = (map["subscriptionOffers"] as List<*>).single() as Map<*, *>
        assertEquals(20, offer.size)
        // The period becomes its own map with a __typename, a lowercase unit and the numeric
        // value.
        assertEquals(mapOf("__typename" to "SubscriptionPeriod", "unit" to "week", "value" to 1), offer["period"])
        // Multi-word enum values are written with hyphens, and the nonceIOS field is present but
        // null.
        assertEquals(listOf("free-trial", "introductory", null), listOf(offer["paymentMode"], offer["type"], offer["nonceIOS"]))
        assertEquals(product("tok-1"), product("tok-1"))
        assertEquals(product("tok-1").hashCode(), product("tok-1").hashCode())
        assertNotEquals(product("tok-1"), product("tok-2"))
        assertTrue(product("tok-1").toString().contains(", id=premium, nameAndroid=Premium,"))
    }

    @Test
    fun developerBillingOptionsFromMap() {
        // fromMap reads hyphenated enum names and copies the string fields through unchanged.
        assertEquals(DeveloperBillingOptionParamsAndroid(BillingProgram.ExternalOffer, "t", LaunchMode.CallerWillLaunchLink, "https://x"),
            DeveloperBillingOptionParamsAndroid.Companion.fromMap(mapOf("billingProgram" to "external-offer",
                "externalTransactionToken" to "t", "launchMode" to "caller-will-launch-link", "linkUri" to "https://x")))
        // Each launch mode is accepted in several spellings, among them PascalCase, upper snake
        // case and lowercase with hyphens.
        val spellings = mapOf(LaunchMode.Unspecified to listOf("unspecified", "Unspecified", "UNSPECIFIED"),
            LaunchMode.LaunchInExternalBrowserOrApp to listOf("LaunchInExternalBrowserOrApp", "LAUNCH_IN_EXTERNAL_BROWSER_OR_APP", "launch-in-external-browser-or-app"),
            LaunchMode.CallerWillLaunchLink to listOf("CallerWillLaunchLink", "CALLER_WILL_LAUNCH_LINK", "caller-will-launch-link"))
        for ((mode, names) in spellings) for (name in names) {
            val params = DeveloperBillingOptionParamsAndroid.Companion.fromMap(mapOf("launchMode" to name))
            assertEquals(name, mode, params.launchMode)
            assertEquals(BillingProgram.Unspecified, params.billingProgram)
        }
        // Captures records sent to the ErrorReporter logger so the test can see what fromMap
        // reports.
        val reported = mutableListOf<String>()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { reported.add(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("ErrorReporter").addHandler(handler)
        try {
            // An unrecognised launch mode makes fromMap return null, not a default value, after
            // logging one message.
            assertNull(DeveloperBillingOptionParamsAndroid.Companion.fromMap(mapOf("launchMode" to "popup")))
        } finally {
            // Removing the handler in finally keeps it from collecting records in later tests even
            // when the assertion fails.
            Logger.getLogger("ErrorReporter").removeHandler(handler)
        }
        assertEquals(listOf("Unknown DeveloperBillingLaunchModeAndroid value: popup"), reported)
    }

    @Test
    fun purchaseErrorResumesStoredContinuation() {
        val results = mutableListOf<PurchaseResult>()
        val told = mutableListOf<Any>()
        val holder = ContinuationHolder<CancellableContinuation<PurchaseResult>>()
        holder.value = CancellableContinuation { results.add(it) }
        val handler = PurchaseErrorHandler({ told.add(it) }, holder)
        // The code string user-cancelled maps to PurchaseErrorCode.UserCancelled, and the other
        // fields move into PurchaseResult in that type's own argument order, as the expected value
        // below shows.
        handler.onPurchaseError(PurchaseError.Validation("user-cancelled", "msg", "detail", "sku1", 409, listOf("a"), "dup", true))
        assertEquals(PurchaseResult(PurchaseErrorCode.UserCancelled, "detail", true, "msg", "sku1", listOf("a"), "dup", 409), results[0])
        // The first constructor callback receives the handler itself.
        assertSame(handler, told.single())
    }

    @Test
    fun purchaseErrorKindsAndMissingContinuation() {
        val results = mutableListOf<PurchaseResult>()
        val holder = ContinuationHolder<CancellableContinuation<PurchaseResult>>()
        holder.value = CancellableContinuation { results.add(it) }
        val handler = PurchaseErrorHandler({}, holder)
        handler.onPurchaseError(PurchaseError.ResponseError("E_WHATEVER", "m", null, "sku2"))
        handler.onPurchaseError(PurchaseError("AlreadyOwned", "m", null, "sku3"))
        // An unrecognised code such as E_WHATEVER maps to Unknown, and fields the error lacks stay
        // null in the result.
        assertEquals(PurchaseResult(PurchaseErrorCode.Unknown, null, null, "m", "sku2", null, null, null), results[0])
        assertEquals(PurchaseErrorCode.AlreadyOwned to "sku3", results[1].code to results[1].itemId)

        var told = false
        val orphan = PurchaseErrorHandler({ told = true }, ContinuationHolder<Any>())
        // With an empty holder, reading the continuation throws
        // UninitializedPropertyAccessException; told is true afterwards, so the callback runs
        // before the continuation is read.
        assertThrows(UninitializedPropertyAccessException::class.java) { orphan.onPurchaseError(PurchaseError(null, null, null, null)) }
        assertTrue(told)
    }

    /**
     * One subscription product whose offers list the trial token before the base token.
     */
    private fun store() = BillingClient(listOf(ProductDetails("premium", "subs",
        listOf(ProductDetails.Offer("trial", "tok-trial"), ProductDetails.Offer("base", "tok-base")))))

    @Test
    fun activeSubscriptionsFromStore() = runBlocking {
        val client = store()
        val collector = ActiveSubscriptionsCollector(OpenIapModule(client))
        assertEquals(emptyList<ActiveSubscription>(), collector.collect(null))
        TestStore.give(client, "subs", Purchase(listOf("premium"), Purchase.PURCHASED, "ptok", "GPA.1", 1000L, true))
        // This purchase is pending and its product is not in the store.
        TestStore.give(client, "subs", Purchase(listOf("gold"), Purchase.PENDING, "ptok2", "GPA.2", 2000L, true))
        val premium = ActiveSubscription(true, "tok-trial", "tok-trial", true, "premium", "GPA.1", "GPA.1", 1000L, "ptok")
        // Only the purchased item counts; it takes its product's first listed offer token,
        // tok-trial, for both token fields and its order id for both id fields.
        assertEquals(listOf(premium), collector.collect(null))
        // A filter list keeps only the named products, and naming the pending gold purchase still
        // does not make it active.
        assertEquals(listOf(premium), collector.collect(listOf("premium", "gold")))
        assertEquals(emptyList<ActiveSubscription>(), collector.collect(listOf("gold")))
    }

    @Test
    fun activeSubscriptionsErrorPaths() {
        // A module created without a client fails with the NotPrepared error wrapped in
        // OpenIapException.
        assertSame(OpenIapError.NotPrepared, assertThrows(OpenIapError.OpenIapException::class.java) {
            runBlocking { ActiveSubscriptionsCollector(OpenIapModule(null)).collect(null) }
        })
        // A bought product that the store does not list still counts, with no offer token.
        val client = store()
        TestStore.give(client, "subs", Purchase(listOf("legacy"), Purchase.PURCHASED, "ptok", "GPA.3", 5L, false))
        val subs = runBlocking { ActiveSubscriptionsCollector(OpenIapModule(client)).collect(null) }
        assertEquals(listOf(null to "legacy"), subs.map { it.offerTokenAndroid to it.productId })
    }

    @Test
    fun twoProductQueriesAtOnce() = runBlocking {
        val boom = IllegalStateException("down")
        // Both queries run in this scope. The second fails at once while the first is still
        // delayed, yet the first still completes, so one failure does not cancel the other.
        // Results come back in argument order.
        val results = ProductQueryResultsCollector({ delay(20); listOf("premium") }, { throw boom }).collect(this) as List<*>
        val first = (results[0] as Result<*>).unbox_impl()
        val second = (results[1] as Result<*>).unbox_impl()
        assertFalse(Result.isFailure_impl(first))
        assertEquals(listOf("premium"), first)
        assertSame(boom, Result.exceptionOrNull_impl(second))
    }

    @Test
    fun purchaseResultReachesListener() {
        val got = mutableListOf<BillingResult>()
        val result = BillingResult(BillingClient.OK, "")
        // A BillingSource with no overrides is enough; accept hands the same BillingResult
        // instance to the listener.
        PurchaseConsumer(object : BillingSource {}, BillingListener { got.add(it) }).accept(result)
        assertSame(result, got.single())
    }
}
