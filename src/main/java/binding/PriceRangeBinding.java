/*
 * Binds a layout with a price range text view and a delivery price text view, mapped by resource
 * id, under a ConstraintLayout root. It takes a prices-range variable but binds nothing from it,
 * so executeBindings only clears the pending flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import shop.schedule.ShopPreOrderDeliveryPricesRange;
import ua.com.wl.dongustavo.R;

public class PriceRangeBinding extends PriceRangeBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both text views are found by resource id in slots 1 and 2; the root ConstraintLayout is
        // slot 0.
        sViewsWithIds.put(R.id.prices_range_text_view, 1);
        sViewsWithIds.put(R.id.delivery_price_text_view, 2);
    }
    public long dirtyFlags = -1L;

    public PriceRangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PriceRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 4 :
                // the value is only type-checked; the layout binds nothing from it
                ShopPreOrderDeliveryPricesRange pricesRange = (ShopPreOrderDeliveryPricesRange) variable;
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set, so hasPendingBindings is true from construction or
                // invalidateAll until executeBindings runs.
                dirtyFlags = 0x2L;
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
        // Nothing is observed, so every change notification is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a pass only clears the pending flag.
            dirtyFlags = 0;
        }
    }
}
