/*
 * Holds the shops screen's filter button, list, pull-to-refresh layout and view model.
 * ShopsFragmentBindingImpl passes in the views from its mapped slots 7, 4 and 1, and sets
 * mViewModel in setVariable.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;

public abstract class ShopsFragmentBaseBinding extends ViewDataBinding {
    public final FloatingActionButton filterButton;
    public final RecyclerView shopsList;
    public final SwipeRefreshLayout shopsRefreshLayout;
    /**
     * Public and not final. It is null until setVariable stores a model, and executeBindings then
     * treats it as having no state.
     */
    public ShopsFragmentVM mViewModel;

    public ShopsFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton filterButton, RecyclerView shopsList, SwipeRefreshLayout shopsRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.filterButton = filterButton;
        this.shopsList = shopsList;
        this.shopsRefreshLayout = shopsRefreshLayout;
    }
}
