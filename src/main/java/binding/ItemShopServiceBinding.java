/*
 * Shows a shop service's name and icon from a ShopBrand passed to setItem as a plain Object.
 * setItem stores it in the inherited mItem, marks the binding dirty and requests a rebind.
 * hasPendingBindings returns that flag, so the library's pass runs executeBindings. That pass
 * clears the flag, writes the name and loads the thumb icon URL into the inherited image view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopBrand;
import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.ImageUtilsKt;
import ua.com.wl.utils.ScaleType;

/** item_shop_service: a service's icon and name. */
public class ItemShopServiceBinding extends ImageItemBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.service_image_view, 1);
        sViewsWithIds.put(R.id.service_name_text_view, 2);
    }

    public final MaterialTextView serviceNameTextView;
    /**
     * Starts true, so a first executePendingBindings runs a pass even with no item set.
     */
    private boolean mDirty = true;

    public ItemShopServiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemShopServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        serviceNameTextView = (MaterialTextView) bindings[2];
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setItem(Object item) {
        mItem = item;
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
        if (mItem != null) {
            // The item must be a ShopBrand; anything else throws ClassCastException here, after
            // the flag is already cleared.
            ShopBrand brand = (ShopBrand) mItem;
            serviceNameTextView.setText(brand.getName());
            // Uses CENTER_CROP, where the single-image binding uses FIT_CENTER.
            ImageUtilsKt.loadImage(imageView, brand.getThumbIconUrl(), 0, 0, 0, ScaleType.CENTER_CROP, 28);
        }
    }
}
