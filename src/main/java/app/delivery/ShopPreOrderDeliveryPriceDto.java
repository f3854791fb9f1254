/*
 * Holds a delivery price and the order total it applies from, both read by Gson as strings from
 * price and total_price_from, so any numeric handling is left to the code that reads them; equals,
 * hashCode and toString cover exactly these two fields.
 */
package app.delivery;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class ShopPreOrderDeliveryPriceDto {
    @SerializedName(value = "price")
    private String price;
    @SerializedName(value = "total_price_from")
    private String totalPriceFrom;

    public final String getPrice() {
        return price;
    }

    public final String getTotalPriceFrom() {
        return totalPriceFrom;
    }

    public ShopPreOrderDeliveryPriceDto() {
        super();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopPreOrderDeliveryPriceDto)) {
            return false;
        }
        ShopPreOrderDeliveryPriceDto dto = (ShopPreOrderDeliveryPriceDto) other;
        if (!e_2.c(price, dto.price)) {
            return false;
        }
        if (!e_2.c(totalPriceFrom, dto.totalPriceFrom)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two string hashes as price * 31 + totalPriceFrom, so swapping the two
        // values generally changes the hash.
        int result = price.hashCode() * 31;
        return totalPriceFrom.hashCode() + result;
    }

    @Override
    public String toString() {
        return d.h("ShopPreOrderDeliveryPriceDto(price=", price, ", totalPriceFrom=", totalPriceFrom, ")");
    }
}
