package preorder

import app.orderreceipt.OrderReceiptDto
import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum

/** A pre-order as the server keeps it: the priced receipt, the delivery price and the order's options. */
data class PreOrderDto(
    @SerializedName("id") val id: Int,
    @SerializedName("shop_id") val shopId: Int,
    @SerializedName("status") val status: PreOrderStatusEnum?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("readiness_date") val readinessDate: String?,
    @SerializedName("readiness_time") val readinessTime: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("delivery_price") val deliveryPrice: String?,
    @SerializedName("bonuses_spent") val bonusesSpent: Long,
    @SerializedName("receipt") val receipt: OrderReceiptDto?,
    @SerializedName("info") val info: PreOrderParamsDto?,
    @SerializedName("payment_data") val paymentData: Any? = null,
    @SerializedName("shop") val shop: app.dto.shop.Shop? = null,
)
