/*
 * Immutable request body that rates an order, sent through Gson under the value and comment keys,
 * with value equality over both fields.
 */
package app.ratings;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class RateOrderRequest {
	@SerializedName("value")
	private final int value;
	@SerializedName("comment")
	private final String comment;

	public RateOrderRequest(int value, String comment) {
		e_2.i(comment, "comment");
		this.value = value;
		this.comment = comment;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RateOrderRequest)) return false;

		RateOrderRequest that = (RateOrderRequest) o;

		if (value != that.value) return false;
		if (!e_2.c(comment, that.comment)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = value;
		// The comment must be non-null here; e.g. value 4 with comment ok gives 4*31+3548 = 3672.
		result = 31 * result + comment.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "RateOrderRequest(value=" + value + ", comment=" + comment + ")";
	}

	/**
	 * Mutable holder for the same two values, whose comment starts as an empty string rather than
	 * null.
	 */
	public static final class Builder {

		public int value;
		public String comment = "";
	}
}
