/*
 * Shows one PromotionDto's name and value in two text views. setVariable stores the promotion in
 * the public item field and calls executeBindings itself on the calling thread, so the views
 * change at once rather than on a later frame. The other hooks report nothing pending, so a later
 * library pass leaves the views as they are.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.dto.promotion.PromotionDto;
import ua.com.wl.dongustavo.R;

/** item_offer_promo: one promotion of an offer, its name and value. */
public class ItemOfferPromoBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_text_view, 1);
        sViewsWithIds.put(R.id.value_text_view, 2);
    }

    public final MaterialTextView nameTextView;
    public final MaterialTextView valueTextView;
    public PromotionDto item;

    public ItemOfferPromoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemOfferPromoBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0);
        nameTextView = (MaterialTextView) b[1];
        valueTextView = (MaterialTextView) b[2];
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: any id with a PromotionDto value is accepted, while null
        // or any other type returns false.
        if (!(variable instanceof PromotionDto)) return false;
        item = (PromotionDto) variable;
        executeBindings();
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
        // Guards a call made before any promotion was set, leaving both texts as inflated.
        if (item == null) return;
        nameTextView.setText(item.getName());
        valueTextView.setText(item.value);
    }
}
