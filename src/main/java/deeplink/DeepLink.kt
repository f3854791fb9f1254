package deeplink

/** A link the app was opened with, as the screens read it. */
sealed class DeepLink {
    /** "/shops/{shopId}/menu?table_number={tableNumber}": a shop's menu at a table. */
    data class ShopRoute(val shopId: Int, val tableNumber: String) : DeepLink()
}
