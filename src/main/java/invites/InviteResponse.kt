package invites

import com.google.gson.annotations.SerializedName

/** The consumer's invite code, how many friends used it and the bonuses they brought. */
data class InviteResponse(
    @SerializedName("invite_code") val inviteCode: String?,
    @SerializedName("invited_count") val invitedCount: Int,
    @SerializedName("bonuses_balance") val bonusesBalance: Long?,
)

data class ReferralRequest(@SerializedName("referral_code") val referralCode: String)
