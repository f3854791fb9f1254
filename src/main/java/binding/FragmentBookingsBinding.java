/*
 * Shows the empty message of the bookings list when paging reports no elements. setVariable turns
 * the view model's pagingState flow into LiveData, marks the binding dirty and requests a rebind.
 * executeBindings registers that LiveData as local field 0. It shows the empty stub for a Failure
 * caused by NoElementsException or for a Loaded state that is empty. setVariable, onFieldChange
 * and executeBindings share a plain boolean dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.state.PagingUiState;
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM;

/** fragment_bookings: the bookings list under pull-to-refresh, and its empty message while the list has none; the
 * view model is bound under id 8. */
public class FragmentBookingsBinding extends BookingsFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bookings_list, 1);
        sViewsWithIds.put(R.id.empty_stub, 2);
    }

    private final View emptyStub;
    /**
     * Built once for each bound view model, so every rebind registers the same LiveData until the
     * view model changes.
     */
    private LiveData<PagingUiState> pagingState;
    private boolean dirty = true;

    public FragmentBookingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentBookingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to the swipe refresh layout, and the binding has 1 observed field.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        emptyStub = (View) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        mViewModel = (BookingsFragmentVM) variable;
        // asLiveData collects the flow only while the LiveData has an observer.
        pagingState = mViewModel == null ? null : FlowLiveDataConversions.asLiveData(mViewModel.pagingState);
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
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        updateLiveDataRegistration(0, pagingState);
        PagingUiState state = pagingState == null ? null : pagingState.getValue();
        // Example: a Failure holding NoElementsException shows the stub, and so does a Loaded
        // state that is empty. A Failure with another error, any other state or null hides it.
        boolean empty = state instanceof PagingUiState.Failure && ((PagingUiState.Failure) state).error instanceof NoElementsException
                || state instanceof PagingUiState.Loaded && ((PagingUiState.Loaded) state).isEmpty();
        emptyStub.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
