/*
 * Binds the order screen by locating its lists, rating view and refresh layout by id. It keeps the
 * refreshing spinner in step with the view model's view state. setVariable registers the state
 * LiveData and requests a rebind, each state change requests another, and executeBindings reads
 * the current state into setRefreshing.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.state.ViewState;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.order.OrderFragmentVM;
import ua.com.wl.presentation.views.custom.RatingView;

/** fragment_order: the receipt and promotions lists, the rating view; refreshing follows the view model's state (variable 8). */
public class FragmentOrderBinding extends ViewDataBinding {
    /**
     * Each view is looked up with findViewById, so a view missing from the layout leaves its field
     * null rather than failing here.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView receiptList, promosList;
    public final RatingView ratingView;
    public OrderFragmentVM viewModel;
    /**
     * True until the first executeBindings, so the initial pass always runs.
     */
    private boolean dirty = true;

    public FragmentOrderBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, slot 0, for the view model's view state LiveData.
        super(bindingComponent, root, 1);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        receiptList = root.findViewById(R.id.receipt_list);
        promosList = root.findViewById(R.id.promos_list);
        ratingView = root.findViewById(R.id.rating_view);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        viewModel = (OrderFragmentVM) variable;
        // The observer is attached here, when the variable changes, and not inside
        // executeBindings. A null view model unregisters slot 0.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getViewState());
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        // This method requests the rebind itself as well as returning true for the base class.
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // The state is read again from the view model on each pass. With no view model, or a null
        // state value, the spinner is turned off.
        ViewState<?> state = viewModel == null ? null : viewModel.getViewState().getValue();
        swipeRefresh.setRefreshing(state != null && state.isRefreshing());
    }
}
