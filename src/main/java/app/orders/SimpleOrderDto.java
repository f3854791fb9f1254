/*
 * Gson-mapped summary of one order: id, cashback, last change time, totals in money and in
 * bonuses, and the related Shop. The boxed and object fields stay null when their keys are missing
 * from the JSON. equals and hashCode cover all six fields, so two summaries match only when every
 * field matches.
 */
package app.orders;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;
import app.dto.shop.Shop;

public final class SimpleOrderDto {
	@SerializedName("id")
	private int id;
	@SerializedName("cash_back_amount")
	private Long cashBackAmount;
	@SerializedName("changed_at")
	private String changedAt;
	@SerializedName("price_in_money_total")
	private String priceInMoneyTotal;
	@SerializedName("price_in_bonuses_total")
	private Long priceInBonusesTotal;
	@SerializedName("shop")
	private Shop shop;

	public final int getId() {
		return this.id;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SimpleOrderDto)) return false;

		SimpleOrderDto that = (SimpleOrderDto) o;

		if (id != that.id) return false;
		if (!e_2.c(cashBackAmount, that.cashBackAmount)) return false;
		if (!e_2.c(changedAt, that.changedAt)) return false;
		if (!e_2.c(priceInMoneyTotal, that.priceInMoneyTotal)) return false;
		if (!e_2.c(priceInBonusesTotal, that.priceInBonusesTotal)) return false;
		if (!e_2.c(shop, that.shop)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Each null field contributes 0; e.g. id 7 with every other field null gives 7*31^5 =
		// 200404057, which still fits in an int.
		int result = id;
		result = 31 * result + (cashBackAmount == null ? 0 : cashBackAmount.hashCode());
		result = 31 * result + (changedAt == null ? 0 : changedAt.hashCode());
		result = 31 * result + (priceInMoneyTotal == null ? 0 : priceInMoneyTotal.hashCode());
		result = 31 * result + (priceInBonusesTotal == null ? 0 : priceInBonusesTotal.hashCode());
		result = 31 * result + (shop == null ? 0 : shop.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The labels here (cashBack, priceInMoney, relatedShop) differ from the JSON keys, so log
		// output cannot be matched to payload keys by name.
		return "SimpleOrderDto(id=" + id + ", cashBack=" + cashBackAmount + ", changedAt=" + changedAt + ", priceInMoney=" + priceInMoneyTotal + ", priceInBonuses=" + priceInBonusesTotal + ", relatedShop=" + shop + ")";
	}

	public final Long getCashBackAmount() {
		return cashBackAmount;
	}

	public final String getChangedAt() {
		return changedAt;
	}

	public final String getPriceInMoneyTotal() {
		return priceInMoneyTotal;
	}

	public final Long getPriceInBonusesTotal() {
		return priceInBonusesTotal;
	}

	public final Shop getShop() {
		return shop;
	}
}
