package bookinginfo

import com.google.gson.annotations.SerializedName

/** The shop a booking is made in, as the server sends it inside a booking. */
data class BookingInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
)
