/*
 * Forwards default-argument setupToolbar calls to ToolbarActivity.setupToolbar.
 */
package toolbar;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ui.toolbar.ToolbarActivity;

/** Toolbar setup with defaults: set bits of the mask reset the matching arguments. */
public final class ToolbarSetupKt {
    /**
     * No instances; the class holds only the static forwarder.
     */
    private ToolbarSetupKt() {
    }

    public static void setupToolbar$default(ToolbarActivity activity, Toolbar toolbar, boolean homeAsUp, boolean showHome, boolean showTitle, boolean showCustom, boolean useLogo, int navigationIconRes, Drawable navigationIcon, int logoRes, Drawable logo, String title, View.OnClickListener navigationClick, int mask, Object ignored) {
        // Every argument, the mask and the trailing object pass unchanged, so
        // ToolbarActivity.setupToolbar resolves the defaults.
        ToolbarActivity.setupToolbar(activity, toolbar, homeAsUp, showHome, showTitle, showCustom, useLogo, navigationIconRes, navigationIcon, logoRes, logo, title, navigationClick, mask, ignored);
    }
}
