/*
 * Holds activity_main's views as final fields set once by the constructor, plus a mutable
 * MainActivityVM that the subclass ActivityMainBinding stores through setVariable.
 */
package app.databinding.filter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import ua.com.wl.presentation.screens.main.MainActivityVM;

public abstract class MainActivityBinding extends ViewDataBinding {
    public final MaterialCardView cartCard;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout mainHostFragment;
    public final BottomNavigationView navigationView;
    public final View notificationGroup;
    public final LinearLayout signUpLayout;
    public final Toolbar toolbar;
    /**
     * Starts null; it is the only non-final field and nothing in this class reads it.
     */
    public MainActivityVM mViewModel;

    /**
     * Arguments are positional. ActivityMainBinding passes its slots 1 to 7 in this order, so
     * reordering these parameters means reordering those casts as well.
     */
    public MainActivityBinding(Object component, View root, int localFieldCount, MaterialCardView cartCard, CoordinatorLayout coordinatorLayout, FrameLayout mainHostFragment, BottomNavigationView navigationView, View notificationGroup, LinearLayout signUpLayout, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.cartCard = cartCard;
        this.coordinatorLayout = coordinatorLayout;
        this.mainHostFragment = mainHostFragment;
        this.navigationView = navigationView;
        this.notificationGroup = notificationGroup;
        this.signUpLayout = signUpLayout;
        this.toolbar = toolbar;
    }
}
