/*
 * Holds one offer's catalogue data as 22 constructor-set final fields plus four mutable listing
 * fields (rank, sequence, sourceId, rubricId) that copy, equals, hashCode and toString all ignore.
 * copy builds a new Offer from given values, and copy$default picks each field from either the old
 * offer or the arguments by bit mask. Every promotion check starts from isPromotionActive, and an
 * ALL overall type counts as both cash-back and discount. getDisplayText then picks the discount
 * label or the variant's own label, and equals and hashCode walk the same 22 fields in declaration
 * order.
 */
package offers2;

import android.support.v4.media.d;

import com.facebook.appevents.ml.e_2;

import offerinfo.NoveltyDatesRange;
import offerinfo.OfferPermissions;
import offerpromotion.OfferPromotions;
import offer.OfferVariant;

import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType;

public final class Offer {

    /* ---------- ---------- Model ---------- ---------- */

    public final int id;

    /* ---------- fields ---------- */

    public final String name;

    public final String about;

    public final String imageUrl;

    public final String thumbImageUrl;

    public final String outcome;

    public final String ingredients;

    public final String description;

    public final String publicationStartDate;

    public final String publicationFinalDate;

    /**
     * Boxed, so it can be null; equals and hashCode treat a null value as distinct from FALSE.
     */
    public final Boolean isNovelty;

    public final NoveltyDatesRange noveltyDatesRange;

    public final Boolean isFavourite;

    public final Boolean isPriceHidden;

    /**
     * Not a constructor parameter: every new Offer, including one made by copy, starts at -1F
     * until a caller assigns it.
     */
    public float rank = -1F;

    /* ---------- nested models ---------- */

    public final OfferVariant variant;

    public final OfferPromotions promotions;

    public final OfferPermissions permissions;

    public final String amountPerView;

    public final Boolean isBonusesPerViewAvailable;

    public final Boolean isBonusesPerViewCollected;

    public final Boolean isWeight;

    /**
     * Boxed Float; hashCode uses Float.hashCode, so 0.0f and -0.0f hash differently.
     */
    public final Float weightUnit;

    /**
     * Stays 0 after construction and is not carried over by copy, so a copied offer must have it
     * set again.
     */
    public int sequence;

    /**
     * The listing the row is cached for: the shop id (0 for every shop) and the rubric id (0
     * outside the rubrics). Like rank and sequence, outside equality.
     */
    public int sourceId;

    public int rubricId;

    /**
     * Stores each of the 22 arguments as given, with no null checks and no copies of the nested
     * objects; the four mutable listing fields keep their defaults.
     */
    public Offer(
            int id,
            String name,
            String about,
            String imageUrl,
            String thumbImageUrl,
            String outcome,
            String ingredients,
            String description,
            String publicationStartDate,
            String publicationFinalDate,
            Boolean isNovelty,
            NoveltyDatesRange noveltyDatesRange,
            Boolean isFavourite,
            Boolean isPriceHidden,
            OfferVariant variant,
            OfferPromotions promotions,
            OfferPermissions permissions,
            String amountPerView,
            Boolean isBonusesPerViewAvailable,
            Boolean isBonusesPerViewCollected,
            Boolean isWeight,
            Float weightUnit
    ) {

        this.id = id;
        this.name = name;
        this.about = about;
        this.imageUrl = imageUrl;
        this.thumbImageUrl = thumbImageUrl;
        this.outcome = outcome;
        this.ingredients = ingredients;
        this.description = description;
        this.publicationStartDate = publicationStartDate;
        this.publicationFinalDate = publicationFinalDate;
        this.isNovelty = isNovelty;
        this.noveltyDatesRange = noveltyDatesRange;
        this.isFavourite = isFavourite;
        this.isPriceHidden = isPriceHidden;
        this.variant = variant;
        this.promotions = promotions;
        this.permissions = permissions;
        this.amountPerView = amountPerView;
        this.isBonusesPerViewAvailable = isBonusesPerViewAvailable;
        this.isBonusesPerViewCollected = isBonusesPerViewCollected;
        this.isWeight = isWeight;
        this.weightUnit = weightUnit;
    }

    // Each set bit in mask keeps the given offer's own value for that parameter.
    public static Offer copy$default(
            Offer offer,
            int id,
            String name,
            String about,
            String imageUrl,
            String thumbImageUrl,
            String outcome,
            String ingredients,
            String description,
            String publicationStartDate,
            String publicationFinalDate,
            Boolean isNovelty,
            NoveltyDatesRange noveltyDatesRange,
            Boolean isFavourite,
            Boolean isPriceHidden,
            OfferVariant variant,
            OfferPromotions promotions,
            OfferPermissions permissions,
            String amountPerView,
            Boolean isBonusesPerViewAvailable,
            Boolean isBonusesPerViewCollected,
            Boolean isWeight,
            Float weightUnit,
            int mask
    ) {
        // Bit k (counting from 0) selects the k-th parameter in declaration order, 22 bits in all.
        // For mask 0x1002 the result keeps offer.name (0x2) and offer.isFavourite (0x1000) and
        // takes every other field from the arguments; bits above 0x200000 have no effect.
        return offer.copy(
                (mask & 1) != 0 ? offer.id : id,
                (mask & 2) != 0 ? offer.name : name,
                (mask & 4) != 0 ? offer.about : about,
                (mask & 8) != 0 ? offer.imageUrl : imageUrl,
                (mask & 0x10) != 0 ? offer.thumbImageUrl : thumbImageUrl,
                (mask & 0x20) != 0 ? offer.outcome : outcome,
                (mask & 0x40) != 0 ? offer.ingredients : ingredients,
                (mask & 0x80) != 0 ? offer.description : description,
                (mask & 0x100) != 0 ? offer.publicationStartDate : publicationStartDate,
                (mask & 0x200) != 0 ? offer.publicationFinalDate : publicationFinalDate,
                (mask & 0x400) != 0 ? offer.isNovelty : isNovelty,
                (mask & 0x800) != 0 ? offer.noveltyDatesRange : noveltyDatesRange,
                (mask & 0x1000) != 0 ? offer.isFavourite : isFavourite,
                (mask & 0x2000) != 0 ? offer.isPriceHidden : isPriceHidden,
                (mask & 0x4000) != 0 ? offer.variant : variant,
                (mask & 0x8000) != 0 ? offer.promotions : promotions,
                (mask & 0x10000) != 0 ? offer.permissions : permissions,
                (mask & 0x20000) != 0 ? offer.amountPerView : amountPerView,
                (mask & 0x40000) != 0 ? offer.isBonusesPerViewAvailable : isBonusesPerViewAvailable,
                (mask & 0x80000) != 0 ? offer.isBonusesPerViewCollected : isBonusesPerViewCollected,
                (mask & 0x100000) != 0 ? offer.isWeight : isWeight,
                (mask & 0x200000) != 0 ? offer.weightUnit : weightUnit);
    }

    /**
     * Goes through the constructor, so the result always has rank -1F and zero sequence, sourceId
     * and rubricId whatever this offer held.
     */
    public final Offer copy(
            int id,
            String name,
            String about,
            String imageUrl,
            String thumbImageUrl,
            String outcome,
            String ingredients,
            String description,
            String publicationStartDate,
            String publicationFinalDate,
            Boolean isNovelty,
            NoveltyDatesRange noveltyDatesRange,
            Boolean isFavourite,
            Boolean isPriceHidden,
            OfferVariant variant,
            OfferPromotions promotions,
            OfferPermissions permissions,
            String amountPerView,
            Boolean isBonusesPerViewAvailable,
            Boolean isBonusesPerViewCollected,
            Boolean isWeight,
            Float weightUnit
    ) {
        return new Offer(id, name, about, imageUrl, thumbImageUrl, outcome, ingredients, description,
                publicationStartDate, publicationFinalDate, isNovelty, noveltyDatesRange, isFavourite, isPriceHidden,
                variant, promotions, permissions, amountPerView, isBonusesPerViewAvailable, isBonusesPerViewCollected,
                isWeight, weightUnit);
    }

    /* ---------- Logic ---------- */

    public final boolean isAllPromotion() {
        // An inactive or absent promotion hides its overall type, so this is false even when the
        // type is ALL.
        if (!isPromotionActive()) return false;

        // Compares enum constants by identity; a null overall type never matches.
        return (promotions != null ? promotions.getOverallType() : null) == PromotionOverallType.ALL;
    }

    public final boolean isCashBack() {
        if (!isPromotionActive()) return false;

        // ALL also counts as cash-back: an active offer with overall type ALL gives true here and
        // in isDiscount, while CASH_BACK gives true here and false in isDiscount.
        return isAllPromotion() || (promotions != null ? promotions.getOverallType() : null) == PromotionOverallType.CASH_BACK;
    }

    public final boolean isDiscount() {
        if (!isPromotionActive()) return false;

        return isAllPromotion() || (promotions != null ? promotions.getOverallType() : null) == PromotionOverallType.DISCOUNT;
    }

    public final String getDisplayText() {
        // For an active discount this returns variant.discountLabel, or null with no variant, and
        // never falls back to the variant text. Otherwise it returns getVariantText, for example
        // the productLabel of a PRODUCT variant.
        return isDiscount() ? variant != null ? variant.discountLabel : null :
                getVariantText();
    }

    public final boolean isPromotionActive() {
        // active is boxed and is passed to e_2.c together with Boolean.TRUE, so a null flag is
        // never unboxed here; a null promotions object makes the offer inactive.
        return promotions != null && e_2.c(promotions.active, Boolean.TRUE);
    }

    /**
     * Returns productLabel for PRODUCT and tradeItemLabel for TRADE_ITEM; no variant, a null type
     * or any other type gives null.
     */
    public final String getVariantText() {
        OfferVariantType type = variant != null ? variant.type : null;

        if (type != null)
            switch (type) {
                case PRODUCT:
                    // The PRODUCT branch hands the variant and its id, productTitle, productLabel
                    // and productUnits to e_2 methods before returning the label.
                    e_2.i(variant, "<this>");

                    Integer num = variant.id;
                    e_2.f(num);

                    // Unboxing num to int throws NullPointerException when variant.id is null.
                    int i = num;

                    String string = variant.productTitle;
                    e_2.f(string);

                    String group = variant.productLabel;
                    e_2.f(group);

                    String units = variant.productUnits;
                    e_2.f(units);

                    return group;

                case TRADE_ITEM:
                    e_2.i(variant, "<this>");

                    num = variant.id;
                    e_2.f(num);

                    // Same unboxing as in the PRODUCT branch: a null variant.id throws
                    // NullPointerException here.
                    i = num;

                    // Unlike the product fields, tradeItemLabel is not passed to e_2.f, and a null
                    // label is returned as null.
                    string = variant.tradeItemLabel;

                    return string;

                default:
                    // Falls through to the null result for variant types without a label.
                    break;
            }

        return null;
    }

    public final boolean canCollectBonusesPerView() {
        // True only when available is TRUE and collected is FALSE. (true, false) gives true,
        // (true, true) gives false, and a null in either flag gives false, so an unknown
        // collection state never allows collecting.
        return (isBonusesPerViewAvailable != null ? isBonusesPerViewAvailable : false) &&
                (isBonusesPerViewCollected != null ? !isBonusesPerViewCollected : false);
    }

    public final String getAbout() {
        return about;
    }

    public final String getAmountPerView() {
        return amountPerView;
    }

    public final String getDescription() {
        return description;
    }

    public final String getIngredients() {
        return ingredients;
    }

    public final String getName() {
        return name;
    }

    public final String getOutcome() {
        return outcome;
    }

    public final OfferPermissions getPermissions() {
        return permissions;
    }

    /**
     * Returns the boxed field, which may be null; a caller that unboxes it must check first.
     */
    public final Boolean isPriceHidden() {
        return isPriceHidden;
    }

    @Override
    public String toString() {
        // Lists the 22 constructor fields in declaration order and leaves out rank, sequence,
        // sourceId and rubricId.
        StringBuilder sb = d.i("Offer(id=", id, ", name=", name, ", about=");
        androidx.activity.result.d.p(sb, about, ", imageUrl=", imageUrl, ", thumbImageUrl=");
        androidx.activity.result.d.p(sb, thumbImageUrl, ", outcome=", outcome, ", ingredients=");
        androidx.activity.result.d.p(sb, ingredients, ", description=", description, ", publicationStartDate=");
        androidx.activity.result.d.p(sb, publicationStartDate, ", publicationFinalDate=", publicationFinalDate, ", isNovelty=");
        // From isNovelty on, the fields are appended directly, with nested objects shown through
        // their own toString, and a closing ")" ends the text.
        return sb.append(isNovelty).append(", noveltyDatesRange=").append(noveltyDatesRange)
                .append(", isFavourite=").append(isFavourite)
                .append(", isPriceHidden=").append(isPriceHidden).append(", variant=").append(variant)
                .append(", promotions=").append(promotions)
                .append(", permissions=").append(permissions).append(", amountPerView=").append(amountPerView)
                .append(", isBonusesPerViewAvailable=").append(isBonusesPerViewAvailable)
                .append(", isBonusesPerViewCollected=").append(isBonusesPerViewCollected)
                .append(", isWeight=").append(isWeight).append(", weightUnit=").append(weightUnit).append(")")
                .toString();
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31 over the same 22 fields that equals compares, each
        // null adding 0, and overflow wrapping silently. With id 2 and a null name, the result is
        // 2*31 = 62 after the second field, and 62*31 = 1922 before about is added.
        int iVal = id;
        iVal *= 31;
        String strVal = name;
        int result = iVal + (strVal != null ? strVal.hashCode() : 0);
        result *= 31;
        strVal = about;
        result += strVal != null ? strVal.hashCode() : 0;
        result *= 31;
        strVal = imageUrl;
        result += strVal != null ? strVal.hashCode() : 0;
        result *= 31;
        strVal = thumbImageUrl;
        result += strVal != null ? strVal.hashCode() : 0;
        result *= 31;
        strVal = outcome;
        result += strVal != null ? strVal.hashCode() : 0;
        result *= 31;
        strVal = ingredients;
        result += strVal != null ? strVal.hashCode() : 0;
        result *= 31;
        strVal = description;
        result += strVal != null ? strVal.hashCode() : 0;
        result *= 31;
        strVal = publicationStartDate;
        result += strVal != null ? strVal.hashCode() : 0;
        result *= 31;
        strVal = publicationFinalDate;
        result += strVal != null ? strVal.hashCode() : 0;
        result *= 31;
        Boolean boolVal = isNovelty;
        result += boolVal != null ? boolVal.hashCode() : 0;
        result *= 31;
        NoveltyDatesRange noveltyDatesRange = this.noveltyDatesRange;
        result += noveltyDatesRange != null ? noveltyDatesRange.hashCode() : 0;
        result *= 31;
        boolVal = isFavourite;
        result += boolVal != null ? boolVal.hashCode() : 0;
        result *= 31;
        boolVal = isPriceHidden;
        result += boolVal != null ? boolVal.hashCode() : 0;
        result *= 31;
        OfferVariant variant = this.variant;
        result += variant != null ? variant.hashCode() : 0;
        result *= 31;
        OfferPromotions promotions = this.promotions;
        result += promotions != null ? promotions.hashCode() : 0;
        result *= 31;
        OfferPermissions permissions = this.permissions;
        result += permissions != null ? permissions.hashCode() : 0;
        result *= 31;
        strVal = amountPerView;
        result += strVal != null ? strVal.hashCode() : 0;
        result *= 31;
        boolVal = isBonusesPerViewAvailable;
        result += boolVal != null ? boolVal.hashCode() : 0;
        result *= 31;
        boolVal = isBonusesPerViewCollected;
        result += boolVal != null ? boolVal.hashCode() : 0;
        result *= 31;
        boolVal = isWeight;
        result += boolVal != null ? boolVal.hashCode() : 0;
        result *= 31;
        Float weightUnit = this.weightUnit;
        // The last field is added without a further multiply by 31.
        result = result + (weightUnit != null ? weightUnit.hashCode() : 0);

        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut: an offer always equals itself without any field checks.
        if (this == other) return true;
        // Rejects null and every non-Offer object, since instanceof is false for both.
        if (!(other instanceof Offer)) return false;
        Offer that = (Offer) other;
        // The primitive id is compared first, so offers with different ids fail before any object
        // field is examined.
        if (id != that.id) return false;
        // The remaining fields are passed pairwise to e_2.c in declaration order, and the first
        // mismatch returns false; rank, sequence, sourceId and rubricId are never compared.
        if (!e_2.c(name, that.name)) return false;
        if (!e_2.c(about, that.about)) return false;
        if (!e_2.c(imageUrl, that.imageUrl)) return false;
        if (!e_2.c(thumbImageUrl, that.thumbImageUrl)) return false;
        if (!e_2.c(outcome, that.outcome)) return false;
        if (!e_2.c(ingredients, that.ingredients)) return false;
        if (!e_2.c(description, that.description)) return false;
        if (!e_2.c(publicationStartDate, that.publicationStartDate)) return false;
        if (!e_2.c(publicationFinalDate, that.publicationFinalDate)) return false;
        if (!e_2.c(isNovelty, that.isNovelty)) return false;
        if (!e_2.c(noveltyDatesRange, that.noveltyDatesRange)) return false;
        if (!e_2.c(isFavourite, that.isFavourite)) return false;
        if (!e_2.c(isPriceHidden, that.isPriceHidden)) return false;
        if (!e_2.c(variant, that.variant)) return false;
        if (!e_2.c(promotions, that.promotions)) return false;
        if (!e_2.c(permissions, that.permissions)) return false;
        if (!e_2.c(amountPerView, that.amountPerView)) return false;
        if (!e_2.c(isBonusesPerViewAvailable, that.isBonusesPerViewAvailable)) return false;
        if (!e_2.c(isBonusesPerViewCollected, that.isBonusesPerViewCollected)) return false;
        if (!e_2.c(isWeight, that.isWeight)) return false;
        if (!e_2.c(weightUnit, that.weightUnit)) return false;
        return true;
    }

}
