package votes

import com.google.gson.annotations.SerializedName

/** Bonuses the consumer gives to a social project. */
data class VoteRequest(@SerializedName("bonuses") val bonuses: Long)
