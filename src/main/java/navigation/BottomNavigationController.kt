package navigation

import android.os.Bundle

/** The activity that hosts the bottom tabs, as the Other tab's menu calls it. */
interface BottomNavigationController {
    fun openShopsScreen(asParent: Boolean)
    fun openLoyaltyScreen()
    fun openActionsScreen() {}
    fun openAgreementScreen(args: Bundle) {}
    fun openSupportScreen()
    fun openAboutScreen()
    fun setItemVisible(itemId: Int, visible: Boolean)
}
