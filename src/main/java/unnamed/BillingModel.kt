/*
 * The store's product model that ProductSubscriptionAndroid and DeveloperBillingOptionParamsAndroid are built
 * from: enums carrying the value written into maps, offers with their periods and pricing phases, and the
 * billing program and launch mode of developer billing. Each part that has its own map builds it with toMap.
 */
package unnamed

/**
 * The value of each enum here is the string written out for it, not the constant name;
 * ProductType.InApp, for example, gives "in-app".
 */
enum class PlatformInfo(@JvmField val value: String) { Android("android"), Ios("ios") }

enum class ProductType(@JvmField val value: String) { InApp("in-app"), Subs("subs") }

enum class ProductStatus(@JvmField val value: String) { Ok("ok"), NotFound("not-found"), NoOffersAvailable("no-offers-available") }

enum class PaymentMode(@JvmField val value: String) { FreeTrial("free-trial"), PayAsYouGo("pay-as-you-go"), PayUpFront("pay-up-front") }

enum class PeriodUnit(@JvmField val value: String) { Day("day"), Week("week"), Month("month"), Year("year") }

data class Period(@JvmField val unit: PeriodUnit, @JvmField val value: Int)

data class InstallmentPlanDetails(val commitmentPaymentsCount: Int, val subsequentCommitmentPaymentsCount: Int) {
    /**
     * mapOf keeps insertion order, so each toMap yields __typename first, naming the type for the
     * reader, then the fields under their property names.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "__typename" to "InstallmentPlanDetailsAndroid",
        "commitmentPaymentsCount" to commitmentPaymentsCount,
        "subsequentCommitmentPaymentsCount" to subsequentCommitmentPaymentsCount
    )
}

data class PricingPhase(
    val billingCycleCount: Int,
    val billingPeriod: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val recurrenceMode: Int
) {
    /**
     * recurrenceMode and billingCycleCount are plain ints copied into the map as given; nothing
     * here checks their range.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "__typename" to "PricingPhaseAndroid",
        "billingCycleCount" to billingCycleCount,
        "billingPeriod" to billingPeriod,
        "formattedPrice" to formattedPrice,
        "priceAmountMicros" to priceAmountMicros,
        "recurrenceMode" to recurrenceMode
    )
}

/**
 * Nests each phase's own map in list order; an empty phase list gives an empty list under
 * pricingPhaseList, not a missing key.
 */
data class PricingPhases(val pricingPhaseList: List<PricingPhase>) {
    fun toMap(): Map<String, Any?> =
        mapOf("__typename" to "PricingPhasesAndroid", "pricingPhaseList" to pricingPhaseList.map { it.toMap() })
}

/**
 * A null id is still written, so the map always has the id key, holding null.
 */
data class DiscountOffer(val id: String?, val displayPrice: String, val price: Double, val currency: String) {
    fun toMap(): Map<String, Any?> =
        mapOf("__typename" to "DiscountOffer", "currency" to currency, "displayPrice" to displayPrice, "id" to id, "price" to price)
}

data class OneTimeOfferDetails(val offerToken: String, val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String) {
    fun toMap(): Map<String, Any?> = mapOf(
        "__typename" to "ProductAndroidOneTimePurchaseOfferDetail",
        "formattedPrice" to formattedPrice,
        "offerToken" to offerToken,
        "priceAmountMicros" to priceAmountMicros,
        "priceCurrencyCode" to priceCurrencyCode
    )
}

data class SubscriptionOfferDetails(
    @JvmField val basePlanId: String,
    @JvmField val installmentPlanDetails: InstallmentPlanDetails?,
    @JvmField val offerId: String?,
    @JvmField val offerTags: List<String>,
    @JvmField val offerToken: String,
    @JvmField val pricingPhases: PricingPhases
)

/**
 * Most fields are nullable; only displayPrice, id, price and type must be given.
 */
data class SubscriptionOffer(
    @JvmField val basePlanIdAndroid: String?,
    @JvmField val currency: String?,
    @JvmField val displayPrice: String,
    @JvmField val id: String,
    @JvmField val installmentPlanDetailsAndroid: InstallmentPlanDetails?,
    @JvmField val offerTagsAndroid: List<String>?,
    @JvmField val offerTokenAndroid: String?,
    @JvmField val paymentMode: PaymentMode?,
    @JvmField val period: Period?,
    @JvmField val periodCount: Int?,
    @JvmField val price: Double,
    @JvmField val pricingPhasesAndroid: PricingPhases?,
    @JvmField val type: Type
) {
    /**
     * Type is required on every SubscriptionOffer, so each offer is either introductory or
     * promotional.
     */
    enum class Type(@JvmField val value: String) { Introductory("introductory"), Promotional("promotional") }
}

enum class BillingProgram(@JvmField val value: String) {
    Unspecified("unspecified"), ExternalContentLink("external-content-link"), ExternalOffer("external-offer");

    companion object {
        /** Takes the value, the constant name or its upper snake case form; anything else is rejected. */
        fun fromValue(value: String): BillingProgram = entries.firstOrNull {
            // Matching is exact and case-sensitive, and the first entry in declaration order wins:
            // "external-offer", "ExternalOffer" and "EXTERNAL_OFFER" all give ExternalOffer, while
            // "external_offer" or "EXTERNAL-OFFER" fall through to the IllegalArgumentException.
            value == it.value || value == it.name || value == it.value.uppercase().replace('-', '_')
        } ?: throw IllegalArgumentException("Unknown BillingProgram value: $value")
    }
}

/**
 * Holds no value string, unlike the enums above, so it has only its constant names to go by.
 */
enum class LaunchMode { Unspecified, LaunchInExternalBrowserOrApp, CallerWillLaunchLink }
