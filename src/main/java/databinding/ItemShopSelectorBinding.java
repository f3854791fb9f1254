/*
 * Binds a Shop to the shop selector row: setShop stores the shop, marks the binding dirty and asks
 * for a rebind, and executeBindings then writes the shop's name into the text view. The two views
 * are looked up once, in the constructor, through the id table filled by the static block.
 * setVariable accepts no variable, so the shop is bound only through setShop.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.model.Shop;

import ua.com.wl.dongustavo.R;

/** item_shop_selector: a shop row with the shop's name; its info button picks the shop. */
public class ItemShopSelectorBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so the first binding pass runs before any shop is set.
     */
    private boolean mDirty = true;

    static {
        // The values are the slots of the bindings array that mapBindings fills and the private
        // constructor reads back.
        sViewsWithIds.put(R.id.info_button, 1);
        sViewsWithIds.put(R.id.shop_name_text_view, 2);
    }

    public final AppCompatImageButton infoButton;
    public final MaterialTextView shopNameTextView;
    public Shop mShop;

    public ItemShopSelectorBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots, enough for indices 1 and 2 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemShopSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        infoButton = (AppCompatImageButton) bindings[1];
        shopNameTextView = (MaterialTextView) bindings[2];
        // Tagging the root lets data binding find this binding from the view later.
        root.setTag(R.id.dataBinding, this);
    }

    public void setShop(Shop shop) {
        mShop = shop;
        // Setting the flag before requestRebind makes hasPendingBindings report the change until
        // executeBindings runs.
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so generic variable setting binds nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // A null shop leaves the previous name showing, because the text is not cleared.
        if (mShop != null) shopNameTextView.setText(mShop.name);
    }
}
