/*
 * Keeps the main activity's shared views in step with the fragment lifecycle events it receives. A
 * fragment that owns its own toolbar hides the activity's coordinator layout while it is attached
 * and started, and the layout shows again once that fragment's view is destroyed. Each started
 * fragment decides whether the navigation view shows and sets the activity's showsNavigation flag.
 * Each resumed toolbar-content host pushes its toolbar content into the activity, which rebuilds
 * the toolbar from it.
 */
package ua.com.wl.presentation.screens.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.filter.ActivityMainBinding;

import com.bumptech.glide.manager.SupportRequestManagerFragment;

import screen.NavigationScreen;
import toolbar.ScreenToolbarOwner;
import toolbar.ToolbarContent;
import toolbar.ToolbarContentHost;

import toolbar.ToolbarSetupKt;

import ua.com.wl.core.extensions.widgets.ViewExtKt;

public final class MainFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Every callback reads the activity's binding and skips the view work while the binding is
     * null.
     */
    public final MainActivity activity;

    public MainFragmentCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        if (f instanceof ScreenToolbarOwner) {
            ActivityMainBinding binding = (ActivityMainBinding) activity.binding;
            if (binding != null) {
                CoordinatorLayout layout = binding.coordinatorLayout;
                if (layout != null) {
                    // Hidden at attach so that the shared layout stays out of view while a screen
                    // with its own toolbar is present; onFragmentViewDestroyed reverses this.
                    ViewExtKt.hide(layout);
                }
            }
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        if (f instanceof ScreenToolbarOwner) {
            ActivityMainBinding binding = (ActivityMainBinding) activity.binding;
            if (binding != null) {
                CoordinatorLayout layout = binding.coordinatorLayout;
                if (layout != null) {
                    ViewExtKt.show(layout);
                }
            }
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {

        if (f instanceof NavigationScreen) {
            NavigationScreen screen = (NavigationScreen) f;
            // Both conditions must hold to show the view. A NavigationScreen that hides
            // navigation, or a null or false navigationVisible value, leaves the current
            // visibility unchanged and only updates the flag.
            if (screen.showsNavigation() && Boolean.TRUE.equals(activity.navigationVisible.getValue())) {
                ActivityMainBinding binding = (ActivityMainBinding) activity.binding;
                if (binding != null) {
                    View navigationView = binding.navigationView;
                    if (navigationView != null) {
                        navigationView.setVisibility(View.VISIBLE);
                    }
                }
            }
            activity.showsNavigation = screen.showsNavigation();
        } else if (!(f instanceof NavHostFragment) && !(f instanceof SupportRequestManagerFragment)) {
            activity.showsNavigation = false;
            ActivityMainBinding binding = (ActivityMainBinding) activity.binding;
            if (binding != null) {
                View navigationView = binding.navigationView;
                if (navigationView != null) {
                    navigationView.setVisibility(View.GONE);
                }
            }
        }

        // Repeats the hide from onFragmentAttached on every start. After the view-destroyed
        // callback has shown the layout, a fragment that stays attached and gets a new view would
        // otherwise leave the layout visible.
        if (f instanceof ScreenToolbarOwner) {
            ActivityMainBinding binding = (ActivityMainBinding) activity.binding;
            if (binding != null) {
                CoordinatorLayout layout = binding.coordinatorLayout;
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        if (f instanceof ToolbarContentHost) {
            // The host's content becomes the activity default and is then read back, so the
            // toolbar is built from what the activity now holds.
            activity.setDefaultToolbarContent(((ToolbarContentHost) f).getToolbarContent());
            ActivityMainBinding binding = (ActivityMainBinding) activity.binding;
            if (binding != null) {
                Toolbar toolbar = binding.toolbar;
                if (toolbar != null) {

                    ToolbarContent content = activity.getDefaultToolbarContent();

                    Integer startIconRes = content.startIconRes;

                    // Each flag is true only when its value is set. For example, content with a
                    // start icon and a header but no end icon gives true, false, true.
                    boolean hasStartIcon = startIconRes != null;
                    boolean hasEndRightIcon = content.endIconRes != null;
                    boolean hasHeaderText = content.headerText != null;

                    Drawable startRightIconContent;
                    // Icon resource ids are resolved to drawables against the application context,
                    // and a missing id yields a null drawable.
                    if (startIconRes != null) {
                        startRightIconContent = ContextCompat.getDrawable(activity.getApplicationContext(), content.startIconRes);
                    } else {
                        startRightIconContent = null;
                    }

                    Drawable endRightIconContent;
                    if (content.endIconRes != null) {
                        endRightIconContent = ContextCompat.getDrawable(activity.getApplicationContext(), content.endIconRes);
                    } else {
                        endRightIconContent = null;
                    }

                    // The flags, the two drawables, the header text and the end icon action go to
                    // the shared toolbar setup. The remaining literal arguments are the same on
                    // every resume.
                    ToolbarSetupKt.setupToolbar$default(
                        activity,
                        toolbar,
                        hasStartIcon,
                        false,
                        hasEndRightIcon,
                        hasHeaderText,
                        false,
                        0,
                        startRightIconContent,
                        0,
                        endRightIconContent,
                        content.headerText,
                        content.endIconAction,
                        356,
                        null
                    );
                }
            }
        }
    }
}
