/*
 * Gives the home screen's toolbar setup as a builder lambda that picks the app's toolbar logo
 * drawable and the main menu resource.
 */
package ua.com.wl.presentation.screens.home

import toolbar.ToolbarContent
import ua.com.wl.dongustavo.R

internal val HomeFragment.homeToolbarContent: ToolbarContent.ToolbarContentBuilder.() -> Unit
    get() = {
        logo {
            R.drawable.ic_app_logo_toolbar
        }
        menu {
            R.menu.menu_main
        }
    }
