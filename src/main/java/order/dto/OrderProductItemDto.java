/*
 * One line of an order as Gson reads it: unit price, quantity, total, discounted prices and two
 * cash-back amounts, all kept as raw strings, plus the nested product. equals walks the seven
 * strings in order and ends with the product, and hashCode folds in the same eight fields.
 * weightUnit, declared last, takes part in neither, and not in toString either.
 */
package order.dto;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class OrderProductItemDto {
    @SerializedName("price")
    private String price;

    /**
     * Quantity is held as a string, like the prices. No value here is parsed or checked, and the
     * totals are read as given rather than computed from price and quantity.
     */
    @SerializedName("quantity")
    private String quantity;

    @SerializedName("total_price")
    private String totalPrice;

    /**
     * The discount and cash-back fields may be absent in JSON; hashCode counts each of them as 0
     * when it is null.
     */
    @SerializedName("discount_price")
    private String discountPrice;

    @SerializedName("discount_total_price")
    private String discountTotalPrice;

    @SerializedName("cash_back_amount_in_money")
    private String cashBackAmountInMoney;

    @SerializedName("cash_back_amount_in_bonuses")
    private String cashBackAmountInBonuses;

    @SerializedName("product")
    private OrderProductDto product;

    public final String getPrice() {
        return this.price;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    public final String getTotalPrice() {
        return this.totalPrice;
    }

    public final String getDiscountPrice() {
        return this.discountPrice;
    }

    public final String getDiscountTotalPrice() {
        return this.discountTotalPrice;
    }

    public final String getCashBackAmountInMoney() {
        return this.cashBackAmountInMoney;
    }

    public final String getCashBackAmountInBonuses() {
        return this.cashBackAmountInBonuses;
    }

    public final OrderProductDto getProduct() {
        return this.product;
    }

    /**
     * Starts with price because this class has no id. The first field for which e_2.c returns
     * false ends the check, and the product comparison gives the final result.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrderProductItemDto)) {
            return false;
        } else {
            OrderProductItemDto otherDto = (OrderProductItemDto)other;
            if (!e_2.c(this.price, otherDto.price)) {
                return false;
            } else if (!e_2.c(this.quantity, otherDto.quantity)) {
                return false;
            } else if (!e_2.c(this.totalPrice, otherDto.totalPrice)) {
                return false;
            } else if (!e_2.c(this.discountPrice, otherDto.discountPrice)) {
                return false;
            } else if (!e_2.c(this.discountTotalPrice, otherDto.discountTotalPrice)) {
                return false;
            } else if (!e_2.c(this.cashBackAmountInMoney, otherDto.cashBackAmountInMoney)) {
                return false;
            } else if (!e_2.c(this.cashBackAmountInBonuses, otherDto.cashBackAmountInBonuses)) {
                return false;
            } else {
                return e_2.c(this.product, otherDto.product);
            }
        }
    }

    /**
     * price, quantity, totalPrice and product must be non-null, because their hashCode is called
     * directly. With price "1" (hash 49) and quantity "2" (hash 50), the first step gives 49*31+50
     * = 1569; each later field multiplies by 31 and adds its hash, or 0 when null.
     */
    @Override
    public int hashCode() {
        int result = this.price.hashCode();
        result = result * 31 + this.quantity.hashCode();
        result = result * 31 + this.totalPrice.hashCode();
        result = result * 31 + (this.discountPrice == null ? 0 : this.discountPrice.hashCode());
        result = result * 31 + (this.discountTotalPrice == null ? 0 : this.discountTotalPrice.hashCode());
        result = result * 31 + (this.cashBackAmountInMoney == null ? 0 : this.cashBackAmountInMoney.hashCode());
        result = result * 31 + (this.cashBackAmountInBonuses == null ? 0 : this.cashBackAmountInBonuses.hashCode());
        result = result * 31 + this.product.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String price = this.price;
        String quantity = this.quantity;
        String totalPrice = this.totalPrice;
        String discountPrice = this.discountPrice;
        String discountTotalPrice = this.discountTotalPrice;
        String cashBackAmountInMoney = this.cashBackAmountInMoney;
        String cashBackAmountInBonuses = this.cashBackAmountInBonuses;
        OrderProductDto product = this.product;
        return "OrderProductItemDto(price=" + price + ", quantity=" + quantity + ", totalPrice=" + totalPrice + ", discountPrice=" + discountPrice + ", discountTotalPrice=" + discountTotalPrice + ", cashBackAmountInMoney=" + cashBackAmountInMoney + ", cashBackAmountInBonuses=" + cashBackAmountInBonuses + ", product=" + product + ")";
    }


    /**
     * Read from "weight_unit" but left out of equals, hashCode and toString, so a different weight
     * unit alone never makes equals return false or changes the hash.
     */
    @SerializedName("weight_unit")
    private String weightUnit;

    public final String getWeightUnit() {
        return this.weightUnit;
    }
}
