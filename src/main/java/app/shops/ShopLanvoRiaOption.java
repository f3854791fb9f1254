/*
 * Gson-mapped set of three nullable Boolean flags, by_cash, by_card and online, compared and
 * hashed field by field; the fields are public final and set only through the constructors.
 */
package app.shops;

import com.facebook.appevents.ml.e_2;
import com.google.gson.annotations.SerializedName;

public final class ShopLanvoRiaOption {

	public ShopLanvoRiaOption() {
		// The no-arg constructor leaves every flag null, so a null flag means no value, which is
		// distinct from false.
		this(null, null, null);
	}

  public ShopLanvoRiaOption(Boolean byCash, Boolean byCard, Boolean online) {
    this.byCash = byCash;
    this.byCard = byCard;
    this.online = online;
  }

  @SerializedName("by_cash")
  public final Boolean byCash;
	@SerializedName("by_card")
	public final Boolean byCard;
	@SerializedName("online")
	public final Boolean online;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ShopLanvoRiaOption)) return false;

		ShopLanvoRiaOption that = (ShopLanvoRiaOption) o;
		if (!e_2.c(byCash, that.byCash)) return false;
		if (!e_2.c(byCard, that.byCard)) return false;
		if (!e_2.c(online, that.online)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Null flags hash as 0; e.g. byCash TRUE with the other two null gives 1231*31*31 =
		// 1182991.
		int result = byCash == null ? 0 : byCash.hashCode();
		result = 31 * result + (byCard == null ? 0 : byCard.hashCode());
		result = 31 * result + (online == null ? 0 : online.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ShopLanvoRiaOption(byCash=" + byCash + ", byCard=" + byCard + ", online=" + online + ")";
	}
}
