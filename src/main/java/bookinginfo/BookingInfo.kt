package bookinginfo

import com.google.gson.annotations.SerializedName

/** The shop a booking is made in, as the server sends it inside a booking. */
data class BookingInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("thumb_image") val logoUrl: String?,
)

/** A time a table can still be booked at, and how many tables are free then. */
data class FreeSlot(
    @SerializedName("date_time_from") val dateTimeFrom: String,
    @SerializedName("date_time_to") val dateTimeTo: String,
    @SerializedName("free_tables") val freeTables: Int,
)
