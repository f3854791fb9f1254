/*
 * A screen's toolbar description, plus a Kotlin builder for writing one. toolbarContent runs the
 * block on a fresh builder and then calls build. Each setter evaluates its lambda at once and
 * stores the result, not the lambda.
 */
package toolbar

import android.view.MenuItem
import android.view.View

/**
 * What a screen shows in the shared toolbar: navigation icon, logo, title, navigation click,
 * menu (with the item ids it handles itself) and the menu item callback.
 */
class ToolbarContent(
    @JvmField val startIconRes: Int?,
    @JvmField val endIconRes: Int?,
    @JvmField val headerText: String?,
    @JvmField val endIconAction: View.OnClickListener?,
    @JvmField val menuRes: Int?,
    @JvmField val menuItems: List<Int>?,
    @JvmField val onItemSelected: ((MenuItem) -> Boolean)?,
) {
    /**
     * Values left unset stay null; calling a setter twice keeps the last value.
     */
    class ToolbarContentBuilder {
        private var navigationIcon: Int? = null
        private var logo: Int? = null
        private var title: String? = null
        private var navigationClick: View.OnClickListener? = null
        private var menu: Int? = null
        private var menuItems: MutableList<Int>? = null
        var onMenuItemClick: ((MenuItem) -> Boolean)? = null

        fun navigationIcon(res: () -> Int) { navigationIcon = res() }
        fun icon(res: () -> Int) = navigationIcon(res)
        fun logo(res: () -> Int) { logo = res() }
        fun title(text: () -> CharSequence?) { title = text()?.toString() }
        fun navigationClick(listener: () -> View.OnClickListener?) { navigationClick = listener() }
        fun navigationClickListener(listener: () -> View.OnClickListener?) = navigationClick(listener)
        fun onNavigationClick(listener: () -> View.OnClickListener?) = navigationClick(listener)
        fun menu(res: () -> Int) { menu = res() }
        /**
         * Creates the list only if none exists, keeping ids from earlier calls, then runs the
         * block so +id can append.
         */
        fun menuItemIds(ids: ToolbarContentBuilder.() -> Unit) { menuItems = menuItems ?: mutableListOf(); ids() }
        /**
         * Adds only once menuItemIds has created the list; for example, +5 used alone leaves
         * menuItems null.
         */
        operator fun Int.unaryPlus() { menuItems?.add(this) }

        /**
         * Passes values by position: navigation icon to startIconRes, logo to endIconRes, title to
         * headerText, navigation click to endIconAction.
         */
        fun build() = ToolbarContent(navigationIcon, logo, title, navigationClick, menu, menuItems, onMenuItemClick)
    }
}

fun toolbarContent(content: ToolbarContent.ToolbarContentBuilder.() -> Unit): ToolbarContent =
    ToolbarContent.ToolbarContentBuilder().apply(content).build()
