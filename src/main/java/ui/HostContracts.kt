package ui

/** The activity that owns the bottom navigation. */
interface BottomNavigationController {
    fun selectBottomNavItem(navIndex: Int, popBackStack: Boolean)
    fun navigationUp(): Boolean
}

/** A screen that follows the selected shop; the root screen of its tab says so. */
interface ShopChangeAware {
    fun isRootScreen(): Boolean
}

/** A screen that says whether its offers can go to the cart. */
interface CartEnabledHost {
    fun isCartEnabled(): Boolean
}
