/*
 * Shows one image whose URL arrives through setItem, which stores the item, marks the binding
 * dirty and requests a rebind. executeBindings then clears the flag and loads the URL into the
 * image view inherited from ImageItemBinding. hasPendingBindings mirrors the flag, which starts
 * true, so the first executePendingBindings also takes a pass.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ScaleType;

/** item_image: an image loaded from its URL. */
public class ItemImageBinding extends ImageItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.slider_image_view, 1);
    }

    private boolean mDirty = true;

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setItem(Object item) {
        mItem = item;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing goes through variable ids, so callers must use setItem.
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // A null item leaves the view showing whatever it had before. A non-String item throws
        // ClassCastException on the cast, after the flag is already cleared.
        if (mItem != null) {
            ImageUtilsKt.loadImage(imageView, (String) mItem, 0, 0, 0, ScaleType.FIT_CENTER, 28);
        }
    }
}
