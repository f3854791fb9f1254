/*
 * Gson-mapped rating of an order holding a numeric value, a comment and a viewed flag, with value
 * equality over all three fields.
 */
package app.orders;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class OrderRateDto {
	@SerializedName("value")
	private int value;
	@SerializedName("comment")
	private String comment;
	@SerializedName("is_viewed")
	private boolean isViewed;

	public final String getComment() {
		return this.comment;
	}

	public final int getValue() {
		return this.value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof OrderRateDto)) return false;

		OrderRateDto that = (OrderRateDto) o;

		if (value != that.value) return false;
		if (!e_2.c(comment, that.comment)) return false;
		return isViewed == that.isViewed;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier hash with a null comment counted as 0; e.g. value 5, null comment
		// and viewed true give (5*31+0)*31+1 = 4806.
		int result = value;
		result = 31 * result + (comment != null ? comment.hashCode() : 0);
		result = 31 * result + (isViewed ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "OrderRateDto(value=" + value + ", comment=" + comment + ", isViewed=" + isViewed + ")";
	}
}
