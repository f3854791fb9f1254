/*
 * Shows an order's number from a SimpleOrderDto held in the inherited vm field. The date, rating
 * and table views are passed up to RatingBinding and not written here. setVariable stores the
 * order and requests a rebind. Because hasPendingBindings only tests vm for null, the library's
 * pass calls executeBindings whenever an order is set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.orders.SimpleOrderDto;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.custom.RatingView;

/** item_order: the order number; the order is bound under id 4. */
public class ItemOrderBinding extends RatingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date_text_view, 1);
        sViewsWithIds.put(R.id.order_text_view, 2);
        sViewsWithIds.put(R.id.rating_view, 3);
        sViewsWithIds.put(R.id.table_layout, 4);
    }

    public ItemOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2], (RatingView) bindings[3], (TableLayout) bindings[4]);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted. A value that is not a SimpleOrderDto throws on the cast, while
        // null is stored and stops further binding.
        if (variableId != 4) return false;
        vm = (SimpleOrderDto) variable;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while an order is held, so every rebind rewrites the number text.
        return vm != null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        if (vm == null) return;
        // The id fills the order_text_number string resource as a getString format argument.
        orderTextView.setText(orderTextView.getResources().getString(R.string.order_text_number, vm.getId()));
    }
}
