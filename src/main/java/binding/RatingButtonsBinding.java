/*
 * Binds a row of five rating image views, from negative through neutral to positive, each found by
 * resource id, under a LinearLayoutCompat root. Nothing is observed and no expressions are bound,
 * so the binding only maps the views and tracks whether a first pass is pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;

public class RatingButtonsBinding extends RatingButtonsBaseBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 5 hold the five image views; slot 0 is the root layout.
        sViewIds.put(R.id.negative_image_view, 1);
        sViewIds.put(R.id.negative_light_image_view, 2);
        sViewIds.put(R.id.neutral_image_view, 3);
        sViewIds.put(R.id.positive_light_image_view, 4);
        sViewIds.put(R.id.positive_image_view, 5);
    }

    public RatingButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }
    private RatingButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in the order 1, 2, 3, 5, 4, so the positive image view
        // (slot 5) comes before the light positive one (slot 4).
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single pending bit; executeBindings clears it without touching any view.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change notification is reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
