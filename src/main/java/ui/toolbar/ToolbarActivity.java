/*
 * Base activity that installs a Toolbar as its action bar and holds visibility state for back and
 * action controls. The static setupToolbar applies display flags, icons, logo, title and the
 * navigation listener in one call, with a bit mask resetting chosen arguments to false, 0 or null.
 * The back and action visibility flows each have a debounced view that passes a value on only once
 * it has held steady for a while.
 */
package ui.toolbar;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.u_2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.x_2;

/**
 * An activity with a toolbar
 */
public class ToolbarActivity extends AppCompatActivity {

    static {
        // touches the delegate class before enabling vector resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public final u_2<Boolean> backVisible = new u_2<>(false);

    public final MutableStateFlow<Boolean> backVisibilityFlow = x_2.c(null);
    /**
     * Emits only after backVisibilityFlow has gone 300 ms without a new value, so quick toggles
     * collapse into the last one.
     */
    public final Flow<Boolean> backVisibilityDelayed = FlowKt.debounce(backVisibilityFlow, 300L);

    public final MutableStateFlow<Boolean> actionVisibilityFlow = x_2.c(true);
    /**
     * Waits 400 ms, 100 ms longer than the back flow, before passing on the latest action
     * visibility.
     */
    public final Flow<Boolean> actionVisibilityDelayed = FlowKt.debounce(actionVisibilityFlow, 400L);

    /**
     * Set bits of defaultsMask make the matching arguments fall back to their defaults.
     */
    public static void setupToolbar(ToolbarActivity toolbarActivity, Toolbar toolbar, boolean homeAsUp, boolean showHome, boolean showTitle, boolean showCustom, boolean useLogo, int navigationIconRes, Drawable navigationIcon, int logoRes, Drawable logo, String title, View.OnClickListener navigationOnClickListener, int defaultsMask, Object ignored) {
        // Example: a mask of 1026 sets bits 2 and 1024, so homeAsUp becomes false and title
        // becomes null, while every other argument keeps the value passed in. Bit 1 is not tested.
        if ((defaultsMask & 2) != 0)
            homeAsUp = false;
        if ((defaultsMask & 4) != 0)
            showHome = false;
        if ((defaultsMask & 8) != 0)
            showTitle = false;
        if ((defaultsMask & 16) != 0)
            showCustom = false;
        if ((defaultsMask & 32) != 0)
            useLogo = false;
        if ((defaultsMask & 64) != 0)
            navigationIconRes = 0;
        if ((defaultsMask & 128) != 0)
            navigationIcon = null;
        if ((defaultsMask & 256) != 0)
            logoRes = 0;
        if ((defaultsMask & 512) != 0)
            logo = null;
        if ((defaultsMask & 1024) != 0)
            title = null;
        if ((defaultsMask & 2048) != 0)
            navigationOnClickListener = null;
        // The toolbar is handed to the activity first. The display flags below apply only if getSupportActionBar()
        // then returns non-null; otherwise they are skipped.
        toolbarActivity.getDelegate().setSupportActionBar(toolbar);
        final ActionBar supportActionBar = toolbarActivity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(homeAsUp);
            supportActionBar.setDisplayShowHomeEnabled(showHome);
            supportActionBar.setDisplayShowTitleEnabled(showTitle);
            supportActionBar.setDisplayShowCustomEnabled(showCustom);
            supportActionBar.setDisplayUseLogoEnabled(useLogo);
        }
        // The drawable is set first, and a non-zero resource id then replaces it, so the resource
        // wins when both are given. With a null drawable and resource 0, the icon is set to null.
        toolbar.setNavigationIcon(navigationIcon);
        if (navigationIconRes != 0)
            toolbar.setNavigationIcon(navigationIconRes);
        // The logo follows the same rule: a non-zero logoRes overrides the logo drawable.
        toolbar.setLogo(logo);
        if (logoRes != 0)
            toolbar.setLogo(logoRes);
        toolbar.setTitle(title);
        // The listener is set even when null, replacing any listener from an earlier call.
        toolbar.setNavigationOnClickListener(navigationOnClickListener);

    }
}
