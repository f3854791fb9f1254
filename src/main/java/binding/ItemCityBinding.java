/*
 * Binds one city row. setItem stores a CityFilterWrapper and asks for a rebind, and
 * executeBindings copies its name and selected flag into the radio button. setVariable declines
 * every id, so setItem is the only way to give the row its data.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.establishments.filter.CityFilterWrapper;

/** item_city: a city's name, checked when it is the selected one. */
public class ItemCityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts true so that the first bind runs. setItem and invalidateAll set it, and
     * executeBindings clears it.
     */
    private boolean mDirty = true;

    static {
        sViewsWithIds.put(R.id.city_radio_button, 1);
    }

    public final MaterialRadioButton cityRadioButton;
    public CityFilterWrapper mItem;

    public ItemCityBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the radio button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        cityRadioButton = (MaterialRadioButton) bindings[1];
        root.setTag(R.id.dataBinding, this);
    }

    public void setItem(CityFilterWrapper item) {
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
        // A null item leaves the button's last text and check state, so a reused row keeps its old
        // city until a new item arrives.
        if (mItem != null) {
            cityRadioButton.setText(mItem.name);
            cityRadioButton.setChecked(mItem.selected);
        }
    }
}
