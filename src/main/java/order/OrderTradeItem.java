/*
 * Immutable Gson-mapped order line carrying prices and quantities, mostly as strings with
 * priceInBonuses as a Long, plus the nested OrderOffer it refers to. Equality compares all nine
 * fields in declaration order, the hash folds them with multiplier 31 and counts null as 0, and
 * toString lists them in the same order.
 */
package order;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class OrderTradeItem {

    @SerializedName("id")
    private final Integer id;

    /**
     * Money amounts and quantities are kept as raw JSON strings, and this class does no parsing or
     * arithmetic on them.
     */
    @SerializedName("price_in_money")
    private final String priceInMoney;

    /**
     * Only the per-unit bonus price is numeric; the bonus totals below stay strings.
     */
    @SerializedName("price_in_bonuses")
    private final Long priceInBonuses;

    @SerializedName("quantity_in_money")
    private final String quantityInMoney;

    @SerializedName("quantity_in_bonuses")
    private final String quantityInBonuses;

    @SerializedName("total_price_in_money")
    private final String totalPriceInMoney;

    @SerializedName("total_price_in_bonuses")
    private final String totalPriceInBonuses;

    @SerializedName("total_price_in_bonuses_money")
    private final String totalPriceInBonusesMoney;

    /**
     * Nested object read from the JSON key order_offer; its own equals and hashCode feed into this
     * class's equality and hash.
     */
    @SerializedName("order_offer")
    private final OrderOffer relatedOffer;

    /**
     * Delegates with nine nulls, so a default instance has every field null and Gson can populate
     * the final fields by reflection.
     */
    public OrderTradeItem() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public OrderTradeItem(Integer id, String priceInMoney, Long priceInBonuses, String quantityInMoney,
            String quantityInBonuses, String totalPriceInMoney, String totalPriceInBonuses,
            String totalPriceInBonusesMoney, OrderOffer relatedOffer) {
        this.id = id;
        this.priceInMoney = priceInMoney;
        this.priceInBonuses = priceInBonuses;
        this.quantityInMoney = quantityInMoney;
        this.quantityInBonuses = quantityInBonuses;
        this.totalPriceInMoney = totalPriceInMoney;
        this.totalPriceInBonuses = totalPriceInBonuses;
        this.totalPriceInBonusesMoney = totalPriceInBonusesMoney;
        this.relatedOffer = relatedOffer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderTradeItem)) {
            return false;
        }
        OrderTradeItem that = (OrderTradeItem) other;
        if (!e_2.c(id, that.id)) {
            return false;
        }
        if (!e_2.c(priceInMoney, that.priceInMoney)) {
            return false;
        }
        if (!e_2.c(priceInBonuses, that.priceInBonuses)) {
            return false;
        }
        if (!e_2.c(quantityInMoney, that.quantityInMoney)) {
            return false;
        }
        if (!e_2.c(quantityInBonuses, that.quantityInBonuses)) {
            return false;
        }
        if (!e_2.c(totalPriceInMoney, that.totalPriceInMoney)) {
            return false;
        }
        if (!e_2.c(totalPriceInBonuses, that.totalPriceInBonuses)) {
            return false;
        }
        if (!e_2.c(totalPriceInBonusesMoney, that.totalPriceInBonusesMoney)) {
            return false;
        }
        if (!e_2.c(relatedOffer, that.relatedOffer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash (0 for null) and then multiplies by 31, and the last
        // field is added with no multiply. With every other field null the result is just
        // relatedOffer.hashCode(); with only id set to 1, that 1 is multiplied by 31 eight times
        // and wraps on int overflow.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (priceInMoney == null ? 0 : priceInMoney.hashCode())) * 31;
        result = (result + (priceInBonuses == null ? 0 : priceInBonuses.hashCode())) * 31;
        result = (result + (quantityInMoney == null ? 0 : quantityInMoney.hashCode())) * 31;
        result = (result + (quantityInBonuses == null ? 0 : quantityInBonuses.hashCode())) * 31;
        result = (result + (totalPriceInMoney == null ? 0 : totalPriceInMoney.hashCode())) * 31;
        result = (result + (totalPriceInBonuses == null ? 0 : totalPriceInBonuses.hashCode())) * 31;
        result = (result + (totalPriceInBonusesMoney == null ? 0 : totalPriceInBonusesMoney.hashCode())) * 31;
        return result + (relatedOffer != null ? relatedOffer.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderTradeItem(id=");
        builder.append(id);
        builder.append(", priceInMoney=");
        builder.append(priceInMoney);
        builder.append(", priceInBonuses=");
        builder.append(priceInBonuses);
        builder.append(", quantityInMoney=");
        builder.append(quantityInMoney);
        builder.append(", quantityInBonuses=");
        d.p(builder, quantityInBonuses, ", totalPriceInMoney=", totalPriceInMoney, ", totalPriceInBonuses=");
        d.p(builder, totalPriceInBonuses, ", totalPriceInBonusesMoney=", totalPriceInBonusesMoney, ", relatedOffer=");
        // StringBuilder.append(Object) writes relatedOffer through its toString, or writes null
        // when it is absent.
        return builder.append(relatedOffer).append(")").toString();
    }
}
