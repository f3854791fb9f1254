/*
 * Toolbar builder configuration that sets the app logo as the toolbar icon and the main menu as
 * its menu resource.
 */
package ua.com.wl.presentation.screens.other

import toolbar.ToolbarContent
import ua.com.wl.dongustavo.R

internal object OtherFragmentGetToolbarContent1 : (ToolbarContent.ToolbarContentBuilder) -> Unit {
    override fun invoke(named: ToolbarContent.ToolbarContentBuilder) {
        named.icon { R.drawable.ic_app_logo_toolbar }
        named.menu { R.menu.menu_main }
    }
}
