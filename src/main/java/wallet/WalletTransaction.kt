package wallet

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum

/** One movement of the consumer's bonuses or money (accrual, payment, donation, reward). */
data class WalletTransaction(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: OperationTypeEnum?,
    @SerializedName("accounting_type") val accountingType: AccountingTypeEnum?,
    @SerializedName("bonuses") val bonuses: Long,
    @SerializedName("money") val money: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("shop_id") val shopId: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("social_project") val socialProject: charity.CharityProject? = null,
)
