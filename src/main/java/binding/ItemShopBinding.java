/*
 * Shows a Shop's name and address. setShop stores the shop, marks the binding dirty and requests a
 * rebind. Since hasPendingBindings returns that flag, the library's pass then runs
 * executeBindings, which clears the flag and copies the two fields into the text views. setHolder
 * keeps a view-holder reference without causing a rebind, and setVariable carries neither value.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.model.Shop;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.establishments.shops.ShopsAdapter;

/** item_shop: a shop's name and address. */
public class ItemShopBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true, so the first executePendingBindings after construction takes a pass even before
     * any shop is set.
     */
    private boolean mDirty = true;

    static {
        sViewsWithIds.put(R.id.shop_name_text_view, 1);
        sViewsWithIds.put(R.id.shop_address_text_view, 2);
    }

    public final MaterialTextView shopNameTextView;
    public final MaterialTextView shopAddressTextView;
    public ShopsAdapter.ShopItemViewHolder mHolder;
    public Shop mShop;

    public ItemShopBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemShopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        shopNameTextView = (MaterialTextView) bindings[1];
        shopAddressTextView = (MaterialTextView) bindings[2];
        root.setTag(R.id.dataBinding, this);
    }

    public void setHolder(ShopsAdapter.ShopItemViewHolder holder) {
        // Only stores the reference; no view here depends on it, so no rebind is requested.
        mHolder = holder;
    }

    public void setShop(Shop shop) {
        mShop = shop;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        // With no shop set yet, the pass just clears the flag and leaves the texts as inflated.
        if (mShop != null) {
            shopNameTextView.setText(mShop.name);
            shopAddressTextView.setText(mShop.address);
        }
    }
}
