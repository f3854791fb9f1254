/*
 * Holds one nullable Integer for a pre-order delivery option, with equality and hash based on that
 * value alone.
 */
package app.shops;

import com.facebook.appevents.ml.e_2;

/**
 * Описание способа доставки для предзаказа<br>
 * @property expectedReadiness ожидаемое время готовности
 */
public final class ShopPreOrderDeliveryOption {

	public ShopPreOrderDeliveryOption() {
    expectedReadiness = null;
	}

  public ShopPreOrderDeliveryOption(Integer expectedReadiness) {
    this.expectedReadiness = expectedReadiness;
  }

  public final Integer expectedReadiness;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ShopPreOrderDeliveryOption)) return false;

		ShopPreOrderDeliveryOption that = (ShopPreOrderDeliveryOption) o;
		if (!e_2.c(expectedReadiness, that.expectedReadiness)) return false;
		return true;
	}

	@Override
	public int hashCode() {
    // A null value hashes as 0; otherwise the Integer hash equals its int value, e.g. 15 gives 15.
    if (expectedReadiness == null) return 0;
		return expectedReadiness.hashCode();
	}

	@Override
	public String toString() {
		return "ShopPreOrderDeliveryOption(expectedReadiness=" + expectedReadiness + ")";
	}
}
