/*
 * Applies a visibility value to the root of the empty-page stub. setVisibility stores the value,
 * sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2 instead. executeBindings
 * takes and zeroes the flags under the lock. If either bit was set and a value exists, it then
 * passes that value to the root's setVisibility.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

/** layout_stub_empty_page: the root shows with the visibility it is given. */
public class LayoutStubEmptyPageBindingImpl extends LayoutStubEmptyPageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.empty_text_view, 1);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with bit 2.
     */
    private long mDirtyFlags = -1;

    public LayoutStubEmptyPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutStubEmptyPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
    public void setVisibility(Integer visibility) {
        mVisibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setVisibility(View.GONE) makes the flags 1, and 1 & 3 is nonzero, so the root
        // hides. With mVisibility null nothing changes, even after invalidateAll.
        if ((dirtyFlags & 3) != 0 && mVisibility != null) {
            getRoot().setVisibility(mVisibility);
        }
    }
}
