/*
 * Finds the coupon row's background, shape, image and tip views and passes them to the
 * CouponItemBinding base. There are no variables or observed fields, so the binding hooks decline
 * every id, report no pending work and bind nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

/** item_coupon's binding: views only, the adapter binds them. */
public class ItemCouponBinding extends CouponItemBinding {
    /**
     * Slot 0 is the root; the four ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background_layout, 1);
        sViewsWithIds.put(R.id.shape_view, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.tip_text_view, 4);
    }

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are both ShapeableImageView, so their order must match the base
        // constructor's parameters.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ShapeableImageView) bindings[2],
                (ShapeableImageView) bindings[3], (MaterialTextView) bindings[4]);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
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
