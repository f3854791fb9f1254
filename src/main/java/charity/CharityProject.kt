/*
 * Holds one charity project as Gson reads it from the JSON keys in the annotations, plus getters
 * derived on each read from the stored fields.
 */
package charity

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum

/** A social project the consumer can vote for and donate bonuses to. */
data class CharityProject(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("status") val status: CharityStatusEnum?,
    @SerializedName("bonuses_goal") val bonusesGoal: Long,
    @SerializedName("bonuses_collected") val bonusesCollected: Long,
    @SerializedName("votes_count") val votesCount: Int,
    @SerializedName("is_voted") val isVoted: Boolean,
    @SerializedName("date_range") val dates: app.dto.common.DatesRangeDto? = null,
) {
    /**
     * title and sum are plain aliases of name and bonusesCollected.
     */
    val title get() = name
    val sum get() = bonusesCollected
    /**
     * A goal of 0 or less gives null, so such a project has no target.
     */
    val targetSum: Long? get() = bonusesGoal.takeIf { it > 0 }
    /**
     * Guards the division: goal 0 gives 0f rather than NaN or infinity; 250 of 1000 gives 25f, and
     * 1500 of 1000 gives 150f, with no cap.
     */
    val percentFunded get() = if (bonusesGoal > 0) bonusesCollected * 100f / bonusesGoal else 0f
}
