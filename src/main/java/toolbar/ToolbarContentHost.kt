package toolbar

/** A screen that fills the shared toolbar. */
interface ToolbarContentHost {
    fun getToolbarContent(): ToolbarContent?
}

/** A screen with a toolbar of its own: the activity hides the shared one while it is shown. */
interface ScreenToolbarOwner
