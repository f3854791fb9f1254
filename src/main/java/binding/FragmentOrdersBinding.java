/*
 * Binds the orders tab: the list under pull-to-refresh and a sign-in stub whose visibility follows
 * the view model's isLoading LiveData. Setting the view model marks the binding dirty and requests
 * a rebind. executeBindings then registers isLoading on local field 0 and shows the stub only
 * while its value is TRUE, and later changes of that value mark the binding dirty again.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;

/** fragment_orders: the orders list under pull-to-refresh and the guest's sign-in stub, shown while the view model's
 * isLoading (a guest's start) holds; the view model under id 8. */
public class FragmentOrdersBinding extends OrdersFragmentBinding {
    /**
     * Only the recycler is looked up by table (slot 1). The stub is found by findViewById in the
     * constructor, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    /**
     * Starts true so the first pass runs and sets the stub's visibility.
     */
    private boolean dirty = true;

    public FragmentOrdersBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub wrapper is built from the list_stub view, and one local field is reserved for
        // isLoading. The root in slot 0 must be a SwipeRefreshLayout.
        super(bindingComponent, root, 1, new LottieMessageBinding(bindingComponent, root.findViewById(R.id.list_stub)),
                (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        mViewModel = (OrdersFragmentVM) variable;
        // The observer on isLoading is only attached during executeBindings, so a rebind is
        // requested for the new view model.
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Marks the binding dirty, and returning true lets the base class schedule the pass that
        // re-reads isLoading.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<Boolean> isLoading = mViewModel == null ? null : mViewModel.isLoading();
        // Re-registering on every pass moves the observer when the view model changes. A null
        // LiveData unregisters field 0.
        updateLiveDataRegistration(0, isLoading);
        // Only an exact TRUE shows the stub. A null value, false, or a missing view model all give
        // GONE.
        listStub.setRootVisibility(isLoading != null && Boolean.TRUE.equals(isLoading.getValue()) ? View.VISIBLE : View.GONE);
    }
}
