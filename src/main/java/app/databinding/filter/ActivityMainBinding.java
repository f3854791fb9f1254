/*
 * Binds activity_main's views into MainActivityBinding's fields. mapBindings fills an 8-slot array
 * through the id-to-slot map, and the private constructor casts each slot to its field's type.
 * executeBindings is empty, so the MainActivityVM that setVariable stores changes no view.
 */
package app.databinding.filter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.main.MainActivityVM;

/** activity_main: the toolbar, the tab host, the cart card, the sign-up bar and the bottom navigation. */
public class ActivityMainBinding extends MainActivityBinding {
    /**
     * Slot numbers are positions in the mapBindings array, and the private constructor passes
     * slots 1 to 7 to the base in this order. Adding a view needs a new slot, a larger array size
     * and a matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cart_card, 1);
        sViewsWithIds.put(R.id.coordinator_layout, 2);
        sViewsWithIds.put(R.id.main_host_fragment, 3);
        sViewsWithIds.put(R.id.navigation_view, 4);
        sViewsWithIds.put(R.id.notification_group, 5);
        sViewsWithIds.put(R.id.sign_up_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (CoordinatorLayout) bindings[2], (FrameLayout) bindings[3],
                (BottomNavigationView) bindings[4], (View) bindings[5], (LinearLayout) bindings[6], (Toolbar) bindings[7]);
        // Clears the root's tag before setRootTag attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is accepted and any other id returns false. A value that is not a
        // MainActivityVM throws ClassCastException.
        if (variableId != 8) return false;
        mViewModel = (MainActivityVM) variable;
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
