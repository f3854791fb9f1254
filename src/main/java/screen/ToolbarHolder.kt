package screen

import toolbar.ToolbarContentHost

/** A toolbar content host that can hide the toolbar. */
interface ToolbarHolder : ToolbarContentHost {
    fun isToolbarVisible(): Boolean
}

/** A screen that says whether the bottom navigation shows under it. */
interface NavigationScreen {
    fun showsNavigation(): Boolean
}
