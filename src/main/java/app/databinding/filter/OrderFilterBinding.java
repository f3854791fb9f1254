/*
 * Gathers the filter layout's views into a 15-slot array by resource id, hands them to the base
 * class as typed fields, and tags the root view with this binding. One dirty-flag word is locked
 * on this object and shared by invalidateAll, hasPendingBindings and executeBindings. Invalidation
 * sets the flag and requests a rebind. Executing the bindings only clears it again, because no
 * variables or expressions are bound.
 */
package app.databinding.filter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

public class OrderFilterBinding extends OrderFilterBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings builds. Slot 0 is left for the
     * root ConstraintLayout, and the highest slot, 14, is why the array size below is 15.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_by_group, 1);
        sViewsWithIds.put(R.id.order_by_text_view, 2);
        sViewsWithIds.put(R.id.percent_radio_button, 3);
        sViewsWithIds.put(R.id.active_date_radio_button, 4);
        sViewsWithIds.put(R.id.type_group, 5);
        sViewsWithIds.put(R.id.type_text_view, 6);
        sViewsWithIds.put(R.id.all_types_radio_button, 7);
        sViewsWithIds.put(R.id.offer_discount_radio_button, 8);
        sViewsWithIds.put(R.id.offer_cash_back_radio_button, 9);
        sViewsWithIds.put(R.id.receipt_discount_radio_button, 10);
        sViewsWithIds.put(R.id.receipt_cash_back_radio_button, 11);
        sViewsWithIds.put(R.id.category_discount_radio_button, 12);
        sViewsWithIds.put(R.id.category_cashback_radio_button, 13);
        sViewsWithIds.put(R.id.apply_button, 14);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 1. Any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public OrderFilterBinding(DataBindingComponent column, View view) {
        // 15 must stay one more than the largest slot in sViewsWithIds, or the indexed reads in
        // the next constructor go out of range.
        this(column, view, ViewDataBinding.mapBindings(column, view, 15, null, sViewsWithIds));
    }

    private OrderFilterBinding(DataBindingComponent column, View view, Object[] dataPairs) {
        // Each cast takes its view from the slot given in sViewsWithIds: dataPairs[14] is
        // apply_button and dataPairs[1] is order_by_group. The argument order follows the base
        // constructor, not slot order.
        super(column, view, 0, (MaterialRadioButton) dataPairs[4]
                , (MaterialRadioButton) dataPairs[7]
                , (MaterialButton) dataPairs[14]
                , (MaterialRadioButton) dataPairs[13]
                , (MaterialRadioButton) dataPairs[12]
                , (MaterialRadioButton) dataPairs[9]
                , (MaterialRadioButton) dataPairs[8]
                , (RadioGroup) dataPairs[1]
                , (MaterialTextView) dataPairs[2]
                , (MaterialRadioButton) dataPairs[3]
                , (MaterialRadioButton) dataPairs[11]
                , (MaterialRadioButton) dataPairs[10]
                , (RadioGroup) dataPairs[5]
                , (MaterialTextView) dataPairs[6]
        );
        ((ConstraintLayout) dataPairs[0]).setTag(null);
        // The data binding library reads this tag to find the binding already attached to a view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
