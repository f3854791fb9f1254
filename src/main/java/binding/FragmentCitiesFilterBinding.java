/*
 * Finds the city filter's apply button, cities list and refresh layout through the id table and
 * hands them to the base binding. It has no variables and no observed fields, so every binding
 * hook refuses or does nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.dongustavo.R;

/** fragment_cities_filter: the cities under pull-to-refresh and the apply button. */
public class FragmentCitiesFilterBinding extends CitiesFilterFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.filter_button, 1);
        sViewsWithIds.put(R.id.cities_list, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }

    public FragmentCitiesFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentCitiesFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Unlike the other list screens here, the refresh layout comes from
        // slot 3 by its id, not from slot 0.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[3]);

        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, since this binding takes none.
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
