/*
 * Binds a cart row straight from an offer. setVariable writes the name, count and price at once
 * instead of deferring to executeBindings, so the other binding hooks have nothing to do. The plus
 * and minus texts are only exposed as fields.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;

/** item_cart: a cart row, the offer's name, count and price, with its plus and minus. */
public class ItemCartBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root and is not kept; the five ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.inc_text_view, 1);
        sViewsWithIds.put(R.id.dec_text_view, 2);
        sViewsWithIds.put(R.id.name_text_view, 3);
        sViewsWithIds.put(R.id.count_text_view, 4);
        sViewsWithIds.put(R.id.price_text_view, 5);
    }

    public final MaterialTextView incTextView;
    public final MaterialTextView decTextView;
    public final MaterialTextView nameTextView;
    public final MaterialTextView countTextView;
    public final MaterialTextView priceTextView;

    public ItemCartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        incTextView = (MaterialTextView) bindings[1];
        decTextView = (MaterialTextView) bindings[2];
        nameTextView = (MaterialTextView) bindings[3];
        countTextView = (MaterialTextView) bindings[4];
        priceTextView = (MaterialTextView) bindings[5];
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    /** BR.item: the offer in the cart, its name, count and price. */
    public boolean setVariable(int variableId, Object variable) {
        // A different id, or a value that is not an Offer (null included), returns false and
        // leaves the row's previous texts in place.
        if (variableId != ua.com.wl.dongustavo.BR.item || !(variable instanceof offers2.Offer)) return false;
        offers2.Offer offer = (offers2.Offer) variable;
        nameTextView.setText(offer.name);
        // The count shows the offer's sequence as decimal text; for example, 3 becomes "3".
        countTextView.setText(String.valueOf(offer.sequence));
        // An offer with no variant clears the price text.
        priceTextView.setText(offer.variant != null ? offer.variant.price : null);
        return true;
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
