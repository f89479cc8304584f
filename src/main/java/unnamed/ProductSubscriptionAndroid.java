/*
 * Immutable Android subscription product that turns itself into a nested map of plain values.
 * toMap builds every entry in a fixed key order, descending into discount offers, one-time offers,
 * offer details, subscription offers and their periods, and writes enums as their value fields.
 * equals, hashCode and toString cover the same sixteen fields, with enums compared by identity.
 * The constructor null-checks six fields; other required fields fail later when toMap, equals or
 * hashCode dereference them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ProductSubscriptionAndroid implements Product {
   public final String currency;
   public final String debugDescription;
   public final String description;
   /**
    * May be null; toMap then emits null rather than an empty list.
    */
   public final List<DiscountOffer> discountOffers;
   public final String displayName;
   public final String displayPrice;
   /**
    * Emitted under the key id in toMap and toString.
    */
   public final String productId;
   public final String nameAndroid;
   /**
    * May be null; toMap emits null for it and hashCode counts it as 0.
    */
   public final List<OneTimeOfferDetails> oneTimePurchaseOfferDetailsAndroid;
   public final PlatformInfo platform;
   public final Double price;
   public final ProductStatus productStatusAndroid;
   /**
    * Must be non-null: toMap iterates it and equals and hashCode call its methods directly.
    */
   public final List<SubscriptionOfferDetails> subscriptionOfferDetailsAndroid;
   /**
    * Must be non-null for the same reason as subscriptionOfferDetailsAndroid.
    */
   public final List<SubscriptionOffer> subscriptionOffers;
   public final String title;
   public final ProductType type;

   @Override
   public final Map<String, Object> toMap() {
      // The __typename entry is the first of seventeen top-level entries and names this class.
      Field typenameField = new Field("__typename", "ProductSubscriptionAndroid");
      Field currencyField = new Field("currency", currency);
      Field debugDescriptionField = new Field("debugDescription", debugDescription);
      Field descriptionField = new Field("description", description);
      ArrayList discountOfferMaps;
      // A null list stays null instead of becoming an empty list, so absent and empty remain
      // distinct; otherwise each offer contributes its own toMap result in list order.
      if (discountOffers != null) {
         discountOfferMaps = new ArrayList(Iterables.sizeHint(discountOffers, 10));
         for (DiscountOffer discountOffer : discountOffers) {
            discountOfferMaps.add(discountOffer.toMap());
         }
      } else {
         discountOfferMaps = null;
      }

      Field discountOffersField = new Field("discountOffers", discountOfferMaps);
      Field displayNameField = new Field("displayName", displayName);
      Field displayPriceField = new Field("displayPrice", displayPrice);
      Field idField = new Field("id", productId);
      Field nameAndroidField = new Field("nameAndroid", nameAndroid);
      ArrayList oneTimeOfferMaps;
      // Handled like discountOffers: null stays null, otherwise one map per offer.
      if (oneTimePurchaseOfferDetailsAndroid != null) {
         oneTimeOfferMaps = new ArrayList(Iterables.sizeHint(oneTimePurchaseOfferDetailsAndroid, 10));
         for (OneTimeOfferDetails oneTimeOffer : oneTimePurchaseOfferDetailsAndroid) {
            oneTimeOfferMaps.add(oneTimeOffer.toMap());
         }
      } else {
         oneTimeOfferMaps = null;
      }

      Field oneTimeOffersField = new Field("oneTimePurchaseOfferDetailsAndroid", oneTimeOfferMaps);
      // platform and productStatusAndroid are written as their value fields, so both must be
      // non-null here.
      Field platformField = new Field("platform", platform.value);
      Field priceField = new Field("price", price);
      Field productStatusField = new Field("productStatusAndroid", productStatusAndroid.value);

      // Unlike the two lists above, this one has no null branch, so a null
      // subscriptionOfferDetailsAndroid throws NullPointerException.
      ArrayList offerDetailsMaps = new ArrayList(Iterables.sizeHint(subscriptionOfferDetailsAndroid, 10));
      for (SubscriptionOfferDetails details : subscriptionOfferDetailsAndroid) {
         details.getClass();
         // Each offer-details map has seven entries; installmentPlanDetails may be null and then
         // maps to null, while pricingPhases is converted unconditionally and must be present.
         Field[] detailFields = new Field[7];
         detailFields[0] = new Field("__typename", "ProductSubscriptionAndroidOfferDetails");
         detailFields[1] = new Field("basePlanId", details.basePlanId);
         InstallmentPlanDetails installment = details.installmentPlanDetails;
         detailFields[2] = new Field("installmentPlanDetails", installment != null ? installment.toMap() : null);
         detailFields[3] = new Field("offerId", details.offerId);
         detailFields[4] = new Field("offerTags", details.offerTags);
         detailFields[5] = new Field("offerToken", details.offerToken);
         detailFields[6] = new Field("pricingPhases", details.pricingPhases.toMap());
         offerDetailsMaps.add(MapUtils.of(detailFields));
      }

      Field offerDetailsField = new Field("subscriptionOfferDetailsAndroid", offerDetailsMaps);

      // Also iterated without a null branch; each offer becomes a twenty-entry map.
      ArrayList offerMaps = new ArrayList(Iterables.sizeHint(subscriptionOffers, 10));
      for (SubscriptionOffer offer : subscriptionOffers) {
         offer.getClass();
         Field[] offerFields = new Field[20];
         offerFields[0] = new Field("__typename", "SubscriptionOffer");
         offerFields[1] = new Field("basePlanIdAndroid", offer.basePlanIdAndroid);
         offerFields[2] = new Field("currency", offer.currency);
         offerFields[3] = new Field("displayPrice", offer.displayPrice);
         offerFields[4] = new Field("id", offer.id);
         // Installment details, paymentMode, period and pricing phases are optional and become
         // null when absent, while offer.type must be non-null.
         InstallmentPlanDetails installment = offer.installmentPlanDetailsAndroid;
         offerFields[5] = new Field("installmentPlanDetailsAndroid", installment != null ? installment.toMap() : null);
         // The six iOS-only keys are always written with null values, so every offer map carries
         // all twenty keys.
         offerFields[6] = new Field("keyIdentifierIOS", null);
         offerFields[7] = new Field("localizedPriceIOS", null);
         offerFields[8] = new Field("nonceIOS", null);
         offerFields[9] = new Field("numberOfPeriodsIOS", null);
         offerFields[10] = new Field("offerTagsAndroid", offer.offerTagsAndroid);
         offerFields[11] = new Field("offerTokenAndroid", offer.offerTokenAndroid);
         PaymentMode paymentMode = offer.paymentMode;
         offerFields[12] = new Field("paymentMode", paymentMode != null ? paymentMode.value : null);
         Period period = offer.period;
         Map periodMap;
         // A present period becomes a three-entry map with its own __typename, the unit's value
         // and the numeric value.
         if (period != null) {
            Field[] periodFields = new Field[3];
            periodFields[0] = new Field("__typename", "SubscriptionPeriod");
            periodFields[1] = new Field("unit", period.unit.value);
            periodFields[2] = new Field("value", period.value);
            periodMap = MapUtils.of(periodFields);
         } else {
            periodMap = null;
         }

         offerFields[13] = new Field("period", periodMap);
         offerFields[14] = new Field("periodCount", offer.periodCount);
         offerFields[15] = new Field("price", offer.price);
         PricingPhases pricingPhases = offer.pricingPhasesAndroid;
         offerFields[16] = new Field("pricingPhasesAndroid", pricingPhases != null ? pricingPhases.toMap() : null);
         offerFields[17] = new Field("signatureIOS", null);
         offerFields[18] = new Field("timestampIOS", null);
         offerFields[19] = new Field("type", offer.type.value);
         offerMaps.add(MapUtils.of(offerFields));
      }

      Field offersField = new Field("subscriptionOffers", offerMaps);
      Field titleField = new Field("title", title);
      Field typeField = new Field("type", type.value);
      // Entries are passed in this fixed order, from __typename to type, with productId under id.
      Field[] fields = new Field[17];
      fields[0] = typenameField;
      fields[1] = currencyField;
      fields[2] = debugDescriptionField;
      fields[3] = descriptionField;
      fields[4] = discountOffersField;
      fields[5] = displayNameField;
      fields[6] = displayPriceField;
      fields[7] = idField;
      fields[8] = nameAndroidField;
      fields[9] = oneTimeOffersField;
      fields[10] = platformField;
      fields[11] = priceField;
      fields[12] = productStatusField;
      fields[13] = offerDetailsField;
      fields[14] = offersField;
      fields[15] = titleField;
      fields[16] = typeField;
      return MapUtils.of(fields);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ProductSubscriptionAndroid)) {
         return false;
      } else {
         ProductSubscriptionAndroid that = (ProductSubscriptionAndroid)other;
         if(!currency.equals(that.currency)) {
            return false;
         } else if(!ObjectsUtil.equal(debugDescription, that.debugDescription)) {
            return false;
         } else if(!ObjectsUtil.equal(description, that.description)) {
            return false;
         } else if(!ObjectsUtil.equal(discountOffers, that.discountOffers)) {
            return false;
         } else if(!ObjectsUtil.equal(displayName, that.displayName)) {
            return false;
         } else if(!displayPrice.equals(that.displayPrice)) {
            return false;
         } else if(!ObjectsUtil.equal(productId, that.productId)) {
            return false;
         } else if(!ObjectsUtil.equal(nameAndroid, that.nameAndroid)) {
            return false;
         } else if(!ObjectsUtil.equal(oneTimePurchaseOfferDetailsAndroid, that.oneTimePurchaseOfferDetailsAndroid)) {
            return false;
         } else if(platform != that.platform) {
            return false;
         } else if(!ObjectsUtil.equal(price, that.price)) {
            return false;
         } else if(productStatusAndroid != that.productStatusAndroid) {
            return false;
         } else if(!subscriptionOfferDetailsAndroid.equals(that.subscriptionOfferDetailsAndroid)) {
            return false;
         } else if(!subscriptionOffers.equals(that.subscriptionOffers)) {
            return false;
         } else if(!ObjectsUtil.equal(title, that.title)) {
            return false;
         } else {
            return type == that.type;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = currency.hashCode() * 31;
      String debugDescription = this.debugDescription;
      int hash = Hashing.combine((result + (debugDescription == null ? 0 : debugDescription.hashCode())) * 31, 31, description);
      List<DiscountOffer> discountOffers = this.discountOffers;
      int hash1 = (hash + (discountOffers == null ? 0 : discountOffers.hashCode())) * 31;
      String displayName = this.displayName;
      int hash2 = Hashing.combine(Hashing.combine(Hashing.combine((hash1 + (displayName == null ? 0 : displayName.hashCode())) * 31, 31, displayPrice), 31, productId), 31, nameAndroid);
      List<OneTimeOfferDetails> oneTimeOffers = this.oneTimePurchaseOfferDetailsAndroid;
      int hash3 = (hash2 + (oneTimeOffers == null ? 0 : oneTimeOffers.hashCode())) * 31;
      int hash4 = (platform.hashCode() + hash3) * 31;
      Double price = this.price;
      int hash5 = (hash4 + (price != null ? price.hashCode() : 0)) * 31;
      // productStatusAndroid, platform, the two offer lists and type are hashed directly, so each
      // must be non-null.
      int hash6 = (productStatusAndroid.hashCode() + hash5) * 31;
      int hash7 = (subscriptionOfferDetailsAndroid.hashCode() + hash6) * 31;
      int hash8 = Hashing.combine((subscriptionOffers.hashCode() + hash7) * 31, 31, title);
      return type.hashCode() + hash8;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ProductSubscriptionAndroid(currency=").append(currency).append(", debugDescription=").append(debugDescription).append(", description=").append(description).append(", discountOffers=").append(discountOffers).append(", displayName=").append(displayName).append(", displayPrice=").append(displayPrice).append(", id=").append(productId).append(", nameAndroid=").append(nameAndroid).append(", oneTimePurchaseOfferDetailsAndroid=").append(oneTimePurchaseOfferDetailsAndroid).append(", platform=").append(platform).append(", price=").append(price).append(", productStatusAndroid=").append(productStatusAndroid).append(", subscriptionOfferDetailsAndroid=").append(subscriptionOfferDetailsAndroid).append(", subscriptionOffers=").append(subscriptionOffers).append(", title=").append(title).append(", type=").append(type).append(')');
      return builder.toString();
   }

   public ProductSubscriptionAndroid(String currency, String debugDescription, String description, List<DiscountOffer> discountOffers, String displayName, String displayPrice, String productId, String nameAndroid, List<OneTimeOfferDetails> oneTimePurchaseOfferDetailsAndroid, PlatformInfo platform, Double price, ProductStatus productStatusAndroid, List<SubscriptionOfferDetails> subscriptionOfferDetailsAndroid, List<SubscriptionOffer> subscriptionOffers, String title, ProductType type) {
      // getClass() throws NullPointerException for a null description, productId, nameAndroid,
      // platform, title or type before any field is set; other arguments, including currency and
      // displayPrice, are stored unchecked.
      description.getClass();
      productId.getClass();
      nameAndroid.getClass();
      platform.getClass();
      title.getClass();
      type.getClass();
      this.currency = currency;
      this.debugDescription = debugDescription;
      this.description = description;
      this.discountOffers = discountOffers;
      this.displayName = displayName;
      this.displayPrice = displayPrice;
      this.productId = productId;
      this.nameAndroid = nameAndroid;
      this.oneTimePurchaseOfferDetailsAndroid = oneTimePurchaseOfferDetailsAndroid;
      this.platform = platform;
      this.price = price;
      this.productStatusAndroid = productStatusAndroid;
      // Lists are kept by reference, so later changes by the caller show up in toMap, equals and
      // hashCode.
      this.subscriptionOfferDetailsAndroid = subscriptionOfferDetailsAndroid;
      this.subscriptionOffers = subscriptionOffers;
      this.title = title;
      this.type = type;
   }
}
