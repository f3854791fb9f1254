package wallet

import com.google.gson.annotations.SerializedName

/** One movement of the consumer's bonuses or money (accrual, payment, donation, reward). */
data class WalletTransaction(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("bonuses") val bonuses: Long,
    @SerializedName("money") val money: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("shop_id") val shopId: Int?,
    @SerializedName("created_at") val createdAt: String?,
)
