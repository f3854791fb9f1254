/*
 * Binds an image-with-text-overlay layout to the FrameLayout and AppCompatTextView fields of
 * BaseFrameTextBinding, with no variable data. The constructor maps the root and two id-marked
 * views into three slots, tags the root with this object and requests the first rebind. The one
 * dirty bit only records that a rebind is pending, and executeBindings clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;

public class ImageTextOverlayBinding extends BaseFrameTextBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.appCompatImageView, 1);
        VIEWS_WITH_IDS.put(R.id.appCompatTextView, 2);
    }

    public ImageTextOverlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private ImageTextOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the appCompatImageView id, is cast to FrameLayout, so the view carrying that id
        // must be a FrameLayout or construction throws ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }
}
