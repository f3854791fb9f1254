/*
 * Gson-mapped delivery price for pre-orders that keeps price and total_price_from as raw strings
 * rather than parsed numbers, with getters and value equality over the two fields.
 */
package app.shops;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class ShopPreOrderDeliveryPrice {
	@SerializedName("price")
	private final String price;
	@SerializedName("total_price_from")
	private final String totalPriceFrom;

	/**
	 * Both fields start null here, and a response missing a key leaves that field null.
	 */
	public ShopPreOrderDeliveryPrice() {
		this.price = null;
		this.totalPriceFrom = null;
	}

	public ShopPreOrderDeliveryPrice(String price, String totalPriceFrom) {
		this.price = price;
		this.totalPriceFrom = totalPriceFrom;
	}

  public final String getPrice() {
		return this.price;
	}

	public final String getTotalPriceFrom() {
		return this.totalPriceFrom;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ShopPreOrderDeliveryPrice)) return false;

		ShopPreOrderDeliveryPrice that = (ShopPreOrderDeliveryPrice) o;
		if (!e_2.c(price, that.price)) return false;
		if (!e_2.c(totalPriceFrom, that.totalPriceFrom)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Null fields hash as 0; e.g. price "5" with a null totalPriceFrom gives 53*31 = 1643.
		int result = price == null ? 0 : price.hashCode();
		result = 31 * result + (totalPriceFrom == null ? 0 : totalPriceFrom.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ShopPreOrderDeliveryPrice(price=" + price + ", totalPriceFrom=" + totalPriceFrom + ")";
	}
}
