/*
 * Holds the two TextViews of a guest-count row, but only countText is ever written here.
 * setVariable sets that text at once instead of scheduling a rebind. The rebind hooks are no-ops
 * that report nothing pending, so the library's deferred pass does nothing for this layout.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;

/** item_guest: a guests-count choice; the adapter sets the texts. */
public class ItemGuestBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.count_text, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    public final TextView countText;
    public final TextView title;

    public ItemGuestBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 3 covers slot 0 plus the two mapped ids at slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemGuestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        countText = (TextView) bindings[1];
        title = (TextView) bindings[2];
        root.setTag(R.id.dataBinding, this);
    }

    /** BR.item: the number of guests. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted. The value is cast to String, so any other type throws, and null
        // shows as empty text.
        if (variableId != 4) return false;
        countText.setText((String) variable);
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
