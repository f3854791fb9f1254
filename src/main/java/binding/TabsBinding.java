/*
 * Binds a layout whose LinearLayoutCompat root holds a TabLayout and a ViewPager2. The layout
 * declares no variables or expressions, so executing the binding only clears the dirty flag, and
 * the tabs and pager must be set up by whoever holds the binding.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.com.wl.dongustavo.R;

public class TabsBinding extends TabPagerBinding2 {
    /**
     * tab_layout and view_pager are mapped by id to slots 1 and 2, which the constructor passes to
     * the superclass. The root is slot 0, so mapBindings is asked for 3 slots.
     */
    public static final SparseIntArray mSparseIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        mSparseIds.put(R.id.tab_layout, 1);
        mSparseIds.put(R.id.view_pager, 2);
    }

    public TabsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, mSparseIds));
    }

    private TabsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        // Replaced straight away by invalidateAll, which leaves 1 so the first pass still runs.
        this.mDirtyFlags = -1;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Every variable id is reported as accepted and the value is dropped, because no expression
     * reads one.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
