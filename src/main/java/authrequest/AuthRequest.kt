package authrequest

import com.google.gson.annotations.SerializedName

/** Body of the auth calls: the phone, and the SMS code or password, and on sign-up the new consumer's name and referral code. */
data class AuthRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("referral_code") val referralCode: String? = null,
)

data class RefreshRequest(@SerializedName("refresh_token") val refreshToken: String)
