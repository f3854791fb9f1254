/*
 * Binds a layout whose only mapped view is an AppCompatImageView inside a FrameLayout, and nothing
 * is ever written to the image here. Construction maps the views, tags the root with this binding
 * and marks one dirty bit. The library's later pass then runs executeBindings, which only clears
 * the bits.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;

/** The item_flipper layout: one flipperImage, no variables. */
public class ItemFlipperBinding extends ViewDataBinding {
    /**
     * Maps view ids to binding-array slots; mapBindings puts the flipper_image view at slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flipper_image, 1);
    }

    public final androidx.appcompat.widget.AppCompatImageView flipperImage;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1, and
     * hasPendingBindings stays true until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1L;

    public ItemFlipperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemFlipperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.flipperImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
