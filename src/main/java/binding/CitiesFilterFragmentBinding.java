/*
 * Holds the views of a cities filter screen, a filter button, a list and a pull-to-refresh layout,
 * as final fields set once by the constructor, plus a view-model field that starts null.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM;

public abstract class CitiesFilterFragmentBinding extends ViewDataBinding {

    public final MaterialButton filterButton;

    public final RecyclerView citiesList;

    public final SwipeRefreshLayout refreshLayout;

    public CitiesFilterFragmentVM viewModel;


    /**
     * Passes the binding component, root and observed-field count to the data-binding base, then
     * keeps the three views it is handed.
     */
    public CitiesFilterFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , MaterialButton filterButton, RecyclerView citiesList, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.filterButton = filterButton;
        this.citiesList = citiesList;
        this.refreshLayout = refreshLayout;
    }

}
