/*
 * Binds a layout whose root is a FrameLayout holding one image view. The layout has no variables
 * or expressions, so executing the binding only clears the dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;

public class HtmlImageItemBinding extends IconImageBinding {
    /**
     * Maps html_image_item by id to slot 1, which the constructor passes to the superclass as the
     * image view. The root frame is slot 0, so mapBindings is asked for 2 slots.
     */
    public static final SparseIntArray mSparseIds = new SparseIntArray();

    public long mDirtyFlags;

    public HtmlImageItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, mSparseIds));
    }

    private HtmlImageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[1]);
        // Replaced straight away by invalidateAll, which leaves 1 so the first pass still runs.
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to write. Clearing the flag is what makes hasPendingBindings report
        // false afterwards.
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

    static {
        mSparseIds.put(R.id.html_image_item, 1);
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

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }
}
