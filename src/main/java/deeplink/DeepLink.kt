package deeplink

/** A link the app was opened with. */
sealed class DeepLink {
    /** A shop's menu, at a table: .../shops/{shopId}/menu?table_number=... */
    data class ShopMenu(val shopId: Int, val tableNumber: String) : DeepLink()
}
