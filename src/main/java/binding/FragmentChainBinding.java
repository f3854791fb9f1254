/*
 * Keeps the chain screen's pull-to-refresh spinner in step with the paging refresh state.
 * setVariable stores the view model and calls invalidateAll, which sets a boolean dirty flag and
 * requests a rebind. executeBindings clears the flag, registers the view model's
 * CombinedLoadStates LiveData as local field 0 and turns the spinner on only while refresh is
 * Loading. Each new load state comes back through onFieldChange and repeats this.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.chain.ChainFragmentVM;

/** fragment_chain: the chain's logo above its shops, under pull-to-refresh that spins while the shops reload. */
public class FragmentChainBinding extends ChainFragmentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private boolean mDirty = true;

    static {
        sViewsWithIds.put(R.id.bottom_layout, 1);
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.top_layout, 4);
        sViewsWithIds.put(R.id.chain_list, 5);
    }

    public FragmentChainBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 6 covers slot 0 and the five slots from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentChainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, outside the id table, is cast to the SwipeRefreshLayout passed last. The binding
        // has 1 observed field.
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[1], (AppCompatImageView) bindings[2], (NestedScrollView) bindings[3], (LinearLayoutCompat) bindings[4], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[0]);

        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is accepted; other ids return false.
        if (variableId != 8) return false;
        viewModel = (ChainFragmentVM) variable;
        invalidateAll();
        return true;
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
        mDirty = true;
        return true;
    }

    /** Local field 0 is the view model's load states. */
    @Override
    protected void executeBindings() {
        mDirty = false;
        LiveData<CombinedLoadStates> loadStates = viewModel != null ? viewModel.getLoadStates() : null;
        updateLiveDataRegistration(0, loadStates);
        CombinedLoadStates states = loadStates != null ? loadStates.getValue() : null;
        // Example: a refresh state of Loading turns the spinner on. NotLoading, Error or no states
        // turn it off, so a failed reload also stops it.
        refreshLayout.setRefreshing(states != null && states.getRefresh() instanceof LoadState.Loading);
    }
}
