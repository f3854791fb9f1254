/*
 * Holds an order receipt as Gson reads it from the JSON keys in the SerializedName annotations:
 * money totals as strings, the bonus total as a long, trade items, product items, the rating, shop
 * id and promotions. There are only getters and no constructor arguments, so the fields get their
 * values through reflective deserialization. equals, hashCode and toString cover the same seven
 * fields, from totalPriceInMoney to items. rate, shopId and promos take no part in them, so two
 * receipts that differ only there compare equal.
 */
package app.orderreceipt;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import java.util.List;

import order.dto.OrderProductItemDto;

import orders.OrderTradeItemDto;

import com.google.gson.annotations.SerializedName;

public final class OrderReceiptDto {
    @SerializedName("total_price_in_money")
    private String totalPriceInMoney;
    @SerializedName("total_price_in_bonuses")
    private long totalPriceInBonuses;
    @SerializedName("total_price_in_bonuses_money")
    private String totalPriceInBonusesMoney;
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("discount_total_price")
    private String discountTotalPrice;
    @SerializedName("trade_items")
    private List<OrderTradeItemDto> tradeItems;
    @SerializedName("items")
    private List<OrderProductItemDto> items;
    @SerializedName("rate")
    private app.orders.OrderRateDto rate;

    /** The consumer's rating of the order, null until rated. */
    public final app.orders.OrderRateDto getRate() {
        return this.rate;
    }

    public final String getDiscountTotalPrice() {
        return this.discountTotalPrice;
    }

    public final List<OrderProductItemDto> getItems() {
        return this.items;
    }

    public final String getTotalPrice() {
        return this.totalPrice;
    }

    public final long getTotalPriceInBonuses() {
        return this.totalPriceInBonuses;
    }

    public final String getTotalPriceInBonusesMoney() {
        return this.totalPriceInBonusesMoney;
    }

    /**
     * The fields are compared in the order they are declared, and the first mismatch returns
     * false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderReceiptDto)) {
            return false;
        }
        OrderReceiptDto orderReceiptDto = (OrderReceiptDto) obj;
        if (!e_2.c(this.totalPriceInMoney, orderReceiptDto.totalPriceInMoney)) {
            return false;
        }
        if (this.totalPriceInBonuses != orderReceiptDto.totalPriceInBonuses) {
            return false;
        }
        if (!e_2.c(this.totalPriceInBonusesMoney, orderReceiptDto.totalPriceInBonusesMoney)) {
            return false;
        }
        if (!e_2.c(this.totalPrice, orderReceiptDto.totalPrice)) {
            return false;
        }
        if (!e_2.c(this.discountTotalPrice, orderReceiptDto.discountTotalPrice)) {
            return false;
        }
        if (!e_2.c(this.tradeItems, orderReceiptDto.tradeItems)) {
            return false;
        }
        return e_2.c(this.items, orderReceiptDto.items);
    }

    public final String getTotalPriceInMoney() {
        return this.totalPriceInMoney;
    }

    public final List<OrderTradeItemDto> getTradeItems() {
        return this.tradeItems;
    }

    public final int hashCode() {
        // Each field's hash is added to the running total, which is then multiplied by 31; from
        // totalPrice onward, a null field adds 0.
        int hashCode = this.totalPriceInMoney.hashCode() * 31;
        long bonuses = this.totalPriceInBonuses;
        // The long is folded into an int by XORing its high and low halves. For 5 this gives 5.
        // For 4294967296 (1 shifted left by 32) it gives 1, because the high half is 1 and the low
        // half is 0.
        int withBonusesMoney = d.a(this.totalPriceInBonusesMoney, (hashCode + ((int) (bonuses ^ (bonuses >>> 32)))) * 31, 31);
        String totalPrice = this.totalPrice;
        int i = 0;
        int withTotalPrice = (withBonusesMoney + (totalPrice == null ? 0 : totalPrice.hashCode())) * 31;
        String discountTotalPrice = this.discountTotalPrice;
        int withDiscount = (withTotalPrice + (discountTotalPrice == null ? 0 : discountTotalPrice.hashCode())) * 31;
        List<OrderTradeItemDto> tradeItems = this.tradeItems;
        int withTradeItems = (withDiscount + (tradeItems == null ? 0 : tradeItems.hashCode())) * 31;
        List<OrderProductItemDto> items = this.items;
        if (items != null) {
            i = items.hashCode();
        }
        return withTradeItems + i;
    }

    public final String toString() {
        String totalPriceInMoney = this.totalPriceInMoney;
        long totalPriceInBonuses = this.totalPriceInBonuses;
        String totalPriceInBonusesMoney = this.totalPriceInBonusesMoney;
        String totalPrice = this.totalPrice;
        String discountTotalPrice = this.discountTotalPrice;
        List<OrderTradeItemDto> tradeItems = this.tradeItems;
        List<OrderProductItemDto> items = this.items;
        StringBuilder builder = new StringBuilder();
        builder.append("OrderReceiptDto(totalPriceInMoney=");
        builder.append(totalPriceInMoney);
        builder.append(", totalPriceInBonuses=");
        builder.append(totalPriceInBonuses);
        d.p(builder, ", totalPriceInBonusesMoney=", totalPriceInBonusesMoney, ", totalPrice=", totalPrice);
        builder.append(", discountTotalPrice=");
        builder.append(discountTotalPrice);
        builder.append(", tradeItems=");
        builder.append(tradeItems);
        // The items list appears in the output under the label productProductItems.
        builder.append(", productProductItems=");
        builder.append(items);
        builder.append(")");
        return builder.toString();
    }

    @SerializedName("shop_id")
    private Integer shopId;
    @SerializedName("promotions")
    private List<rubric.RubricProgressData> promos;

    public final Integer getShopId() {
        return this.shopId;
    }

    public final List<rubric.RubricProgressData> getPromos() {
        return this.promos;
    }
}
