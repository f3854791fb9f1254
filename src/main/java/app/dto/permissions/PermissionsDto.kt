package app.dto.permissions

import com.google.gson.annotations.SerializedName

/** What the consumer may do with an offer. */
data class PermissionsDto(
    @SerializedName("is_pre_order_allowed") val isPreOrderAllowed: Boolean?,
    @SerializedName("is_sharing_allowed") val isSharingAllowed: Boolean?,
)
