/*
 * Binds one Integer variable, visibility (id 9), to a layout whose root is a ProgressBar, so the
 * bar can be shown or hidden from data. setVisibility stores the value and sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings applies the value when either bit is set.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;

public class ProgressBinding extends ProgressBindingBase {

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 2.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBar mboundView0;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the ProgressBar is both the root and the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the only variable is a plain Integer and nothing is observed.
        super(bindingComponent, root, 0
                );
        this.mboundView0 = (ProgressBar) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setVisibility(Integer Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // variable id of visibility
            if (9 == variableId) {
                // Any non-null value that is not an Integer makes the cast throw
                // ClassCastException.
                setVisibility((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int visibilityInt = 0;
        Integer visibility = mVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox maps null to 0, which is View.VISIBLE, so the bar stays visible
                    // until a value such as View.GONE is set.
                    visibilityInt = ViewDataBinding.safeUnbox(visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(visibilityInt);
        }
    }
}
