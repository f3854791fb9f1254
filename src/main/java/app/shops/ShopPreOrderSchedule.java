/*
 * Gson-mapped pre-order time window for one weekday, stored as an int day and two time strings,
 * with value equality over all three fields.
 */
package app.shops;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class ShopPreOrderSchedule {
	@SerializedName("week_day")
	private final int weekDay;
	@SerializedName("time_from")
	private final String timeFrom;
	/**
	 * The Java field is timeUntil but the JSON key is time_to; renaming either changes which value
	 * Gson fills.
	 */
	@SerializedName("time_to")
	private final String timeUntil;

	public ShopPreOrderSchedule(int weekDay, String timeFrom, String timeUntil) {
		e_2.i(timeFrom, "timeFrom");
		e_2.i(timeUntil, "timeUntil");
		this.weekDay = weekDay;
		this.timeFrom = timeFrom;
		this.timeUntil = timeUntil;
	}

  public final String getTimeFrom() {
		return this.timeFrom;
	}

	public final String getTimeUntil() {
		return this.timeUntil;
	}

  public final int getWeekDay() {
    return this.weekDay;
  }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ShopPreOrderSchedule)) return false;

		ShopPreOrderSchedule that = (ShopPreOrderSchedule) o;
		if (weekDay != that.weekDay) return false;
		if (!e_2.c(timeFrom, that.timeFrom)) return false;
		if (!e_2.c(timeUntil, that.timeUntil)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = weekDay;
		// Both times are hashed without a null check, so a null time makes hashCode throw
		// NullPointerException.
		result = 31 * result + timeFrom.hashCode();
		result = 31 * result + timeUntil.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "ShopPreOrderSchedule(weekDay=" + weekDay + ", timeFrom=" + timeFrom + ", timeUntil=" + timeUntil + ")";
	}
}
