package userfeed

import com.google.gson.annotations.SerializedName

/** A friend who joined with the consumer's invite code. */
data class UserFeedItem(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("registered_at") val registeredAt: String?,
    @SerializedName("last_name") val lastName: String? = null,
)
