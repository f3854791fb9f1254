package bookingrequest

import com.google.gson.annotations.SerializedName

/** A table booking as the consumer asks for it; the times are "yyyy-MM-dd HH:mm". */
data class BookingRequest(
    @SerializedName("shop_id") val shopId: Int,
    @SerializedName("date_time_from") val dateTimeFrom: String,
    @SerializedName("date_time_to") val dateTimeTo: String,
    @SerializedName("guests_count") val guestsCount: Int,
    @SerializedName("child_guests_count") val childGuestsCount: Int? = null,
    @SerializedName("is_smoking_place_needs") val isSmokingPlaceNeeds: Boolean? = null,
    @SerializedName("comment") val comment: String? = null,
)
