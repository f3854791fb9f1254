package app.dto.rank

import com.google.gson.annotations.SerializedName

/** A loyalty rank: what reaching it takes (with the consumer's current values) and what it allows. */
data class RankDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("is_current") val isCurrent: Boolean,
    @SerializedName("criteria") val criteria: RankSelectionCriteria?,
    @SerializedName("permissions") val permissions: RankPermissions?,
)
