/*
 * Binds the purchases screen's tab strip and pager, found by id, and takes no variables, so every
 * binding hook is a no-op.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import ua.com.wl.dongustavo.R;

/** fragment_purchases' binding: views only. */
public class FragmentPurchasesBinding2 extends FragmentPurchasesBinding {
    public FragmentPurchasesBinding2(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: nothing is observed. Views missing from the layout leave the fields
        // null.
        super(bindingComponent, root, 0, root.findViewById(R.id.tab_layout), root.findViewById(R.id.view_pager));
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable is refused, so the caller learns that this layout declares none.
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
