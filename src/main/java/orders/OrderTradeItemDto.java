/*
 * Holds one line of an order as read from JSON: its id, the linked offer, unit prices in money and
 * bonuses, quantities in each, and totals. Most amounts stay as strings exactly as the JSON gave
 * them; only the bonus price becomes a Long. equals and hashCode both cover all nine fields, so a
 * change to any field affects both. toString prints the fields under their Java names.
 */
package orders;

import android.support.v4.media.d;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class OrderTradeItemDto {

    @SerializedName("id")
    private int id;

    /**
     * Parsed into an OrderOfferDto whose own equals and hashCode take part in this line's
     * comparisons.
     */
    @SerializedName("offer")
    private OrderOfferDto relatedOffer;

    /**
     * Whole number of bonus points; Gson leaves it null when the JSON omits the key or sends null.
     */
    @SerializedName("price_in_bonuses")
    private Long priceInBonuses;

    @SerializedName("price_in_money")
    private String priceInMoney;

    @SerializedName("products_qty_in_bonuses")
    private String quantityInBonuses;

    @SerializedName("products_qty_in_money")
    private String quantityInMoney;

    @SerializedName("total_price_in_bonuses")
    private String totalPriceInBonuses;

    @SerializedName("total_price_in_bonuses_money")
    private String totalPriceInBonusesMoney;

    @SerializedName("total_price_in_money")
    private String totalPriceInMoney;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderTradeItemDto)) {
            return false;
        }
        OrderTradeItemDto orderTradeItemDto = (OrderTradeItemDto) obj;
        // An id mismatch returns false before any other field is compared; otherwise every field
        // pair must match.
        if (this.id != orderTradeItemDto.id || !e_2.c(this.priceInMoney, orderTradeItemDto.priceInMoney) || !e_2.c(this.priceInBonuses, orderTradeItemDto.priceInBonuses) || !e_2.c(this.quantityInMoney, orderTradeItemDto.quantityInMoney) || !e_2.c(this.quantityInBonuses, orderTradeItemDto.quantityInBonuses) || !e_2.c(this.totalPriceInMoney, orderTradeItemDto.totalPriceInMoney) || !e_2.c(this.totalPriceInBonuses, orderTradeItemDto.totalPriceInBonuses) || !e_2.c(this.totalPriceInBonusesMoney, orderTradeItemDto.totalPriceInBonusesMoney) || !e_2.c(this.relatedOffer, orderTradeItemDto.relatedOffer)) {
            return false;
        }
        return true;
    }

    public final int getId() {
        return this.id;
    }

    public final Long getPriceInBonuses() {
        return this.priceInBonuses;
    }

    public final String getPriceInMoney() {
        return this.priceInMoney;
    }

    public final String getQuantityInBonuses() {
        return this.quantityInBonuses;
    }

    public final String getQuantityInMoney() {
        return this.quantityInMoney;
    }

    public final OrderOfferDto getRelatedOffer() {
        return this.relatedOffer;
    }

    public final String getTotalPriceInBonuses() {
        return this.totalPriceInBonuses;
    }

    public final String getTotalPriceInBonusesMoney() {
        return this.totalPriceInBonusesMoney;
    }

    public final String getTotalPriceInMoney() {
        return this.totalPriceInMoney;
    }

    /**
     * A 31-multiplier chain runs over id, priceInMoney, priceInBonuses, quantityInMoney,
     * quantityInBonuses, the three totals and finally relatedOffer; reordering the steps changes
     * every hash value. With every field except id null, the result is id*31^8 in wrapping int
     * arithmetic. For example, id=1 gives 852891037441, which wraps to -1807454463.
     */
    public int hashCode() {
        int priceInMoneyHash;
        int result = this.id * 31;
        String priceInMoney = this.priceInMoney;
        // Starts at 0 so that a null bonus price adds nothing to the chain.
        int priceInBonusesHash = 0;
        if (priceInMoney == null) {
            priceInMoneyHash = 0;
        } else {
            priceInMoneyHash = priceInMoney.hashCode();
        }
        int afterPriceInMoney = (result + priceInMoneyHash) * 31;
        Long priceInBonuses = this.priceInBonuses;
        if (priceInBonuses != null) {
            priceInBonusesHash = priceInBonuses.hashCode();
        }
        int afterPriceInBonuses = (afterPriceInMoney + priceInBonusesHash) * 31;
        String quantityInMoney = this.quantityInMoney;
        // Each remaining field follows the same step: add its hash, or 0 when null, then multiply
        // by 31.
        int afterQuantityInMoney = (afterPriceInBonuses + (quantityInMoney == null ? 0 : quantityInMoney.hashCode())) * 31;
        String quantityInBonuses = this.quantityInBonuses;
        int afterQuantityInBonuses = (afterQuantityInMoney + (quantityInBonuses == null ? 0 : quantityInBonuses.hashCode())) * 31;
        String totalPriceInMoney = this.totalPriceInMoney;
        int afterTotalPriceInMoney = (afterQuantityInBonuses + (totalPriceInMoney == null ? 0 : totalPriceInMoney.hashCode())) * 31;
        String totalPriceInBonuses = this.totalPriceInBonuses;
        int afterTotalPriceInBonuses = (afterTotalPriceInMoney + (totalPriceInBonuses == null ? 0 : totalPriceInBonuses.hashCode())) * 31;
        String totalPriceInBonusesMoney = this.totalPriceInBonusesMoney;
        // Like the other fields, relatedOffer adds 0 when null.
        return (this.relatedOffer == null ? 0 : this.relatedOffer.hashCode()) + ((afterTotalPriceInBonuses + (totalPriceInBonusesMoney != null ? totalPriceInBonusesMoney.hashCode() : 0)) * 31);
    }

    public String toString() {
        int id = this.id;
        String priceInMoney = this.priceInMoney;
        Long priceInBonuses = this.priceInBonuses;
        String quantityInMoney = this.quantityInMoney;
        String quantityInBonuses = this.quantityInBonuses;
        String totalPriceInMoney = this.totalPriceInMoney;
        String totalPriceInBonuses = this.totalPriceInBonuses;
        String totalPriceInBonusesMoney = this.totalPriceInBonusesMoney;
        OrderOfferDto relatedOffer = this.relatedOffer;
        // Fields are printed in the same order that hashCode uses. relatedOffer is appended last
        // through its own toString, or as null when it is absent.
        StringBuilder builder = d.i("OrderTradeItemDto(id=", id, ", priceInMoney=", priceInMoney, ", priceInBonuses=");
        builder.append(priceInBonuses);
        builder.append(", quantityInMoney=");
        builder.append(quantityInMoney);
        builder.append(", quantityInBonuses=");
        androidx.activity.result.d.p(builder, quantityInBonuses, ", totalPriceInMoney=", totalPriceInMoney, ", totalPriceInBonuses=");
        androidx.activity.result.d.p(builder, totalPriceInBonuses, ", totalPriceInBonusesMoney=", totalPriceInBonusesMoney, ", relatedOffer=");
        return builder.append(relatedOffer).append(")").toString();
    }
}
