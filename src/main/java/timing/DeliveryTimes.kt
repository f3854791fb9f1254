package timing

import app.shops.ShopPreOrderDeliveryOption
import com.google.gson.annotations.SerializedName

/** The expected readiness of a pre-order for each delivery type. */
data class DeliveryTimes(
    @JvmField @SerializedName("delivery") val delivery: ShopPreOrderDeliveryOption? = null,
    @JvmField @SerializedName("takeaway") val takeaway: ShopPreOrderDeliveryOption? = null,
    @JvmField @SerializedName("in_place") val inPlace: ShopPreOrderDeliveryOption? = null,
)
