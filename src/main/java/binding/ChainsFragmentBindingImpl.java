/*
 * Drives a chains list screen from one PagingUiState. The view model's paging flow is turned into
 * LiveData, and each state sets the progress bar, the list, the swipe-refresh indicator, an
 * included error stub and an included empty-page stub. The two included layouts are held as
 * contained bindings, so invalidation, pending checks, the lifecycle owner and execution are
 * forwarded to them. executeBindings derives loaded, failure and empty flags from the state and
 * records each outcome as an extra dirty bit. The RecyclerView's grid layout, spacing and
 * animation setting are applied only on the full-refresh pass.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import decorations.GridSpacingDecoration;
import statebinding.StateBindingAdapters;
import app.jobs.ExtensionUtils;
import app.state.PagingUiState;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.chains.ChainsFragmentVM;

public class ChainsFragmentBindingImpl extends ChainsFragmentBinding  {

    @NonNull
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are six bound views in all; the two included layouts sit under the FrameLayout at
        // index 1 and land at indices 4 and 5 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"layout_stub_error_list", "layout_stub_empty_page"}
            , new int[] {4, 5}
            , new int[] {R.layout.layout_stub_error_list,
                R.layout.layout_stub_empty_page});
    }
    // views
    @NonNull
    public final binding.LayoutStubErrorListBinding mboundView01;
    @NonNull
    public final binding.LayoutStubEmptyPageBinding mboundView02;
    @NonNull
    public final ProgressBar mboundView1;

    public ChainsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private ChainsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            );
        ((FrameLayout) bindings[1]).setTag(null);
        this.mboundView01 = (binding.LayoutStubErrorListBinding) bindings[4];
        // Links each included binding to this one as its container, which the forwarding in
        // invalidateAll, hasPendingBindings and executeBindings works alongside.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (binding.LayoutStubEmptyPageBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (ProgressBar) bindings[2];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit: it feeds the 0x7 mask and alone gates the
                // RecyclerView setup at the end of executeBindings.
                mDirtyFlags = 4;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work if either included binding has any, even when its own
        // bits are all clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            ChainsFragmentVM ViewModel = (ChainsFragmentVM) variable;
            updateRegistration(1, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included bindings observe their data with the same lifecycle as the
        // parent.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChainsFragmentVM viewModel = mViewModel;
        PagingUiState viewModelPagingState1 = null;
        int emptyVisibility = View.GONE;
        long stateDirty = dirtyFlags & 0x7L;
        boolean pagingStateLoaded;
        int errorVisibility;

        if (stateDirty != 0) {
            LiveData viewModelPagingState;
            if (viewModel != null) {
                // Each pass converts the flow anew and registers the resulting LiveData in slot 0,
                // so its emissions come back through onFieldChange case 0.
                viewModelPagingState = FlowLiveDataConversions.asLiveData(viewModel.getPagingState());
            } else {
                viewModelPagingState = null;
            }
            updateLiveDataRegistration(0, viewModelPagingState);
            if (viewModelPagingState != null) {
                viewModelPagingState1 = (PagingUiState) viewModelPagingState.getValue();
            }
            boolean pagingStateError;
            // A null state counts as neither loaded nor failed: the error stub then gets GONE and
            // the empty stub keeps its GONE default.
            if (viewModelPagingState1 != null) {
                pagingStateLoaded = viewModelPagingState1 instanceof PagingUiState.Loaded;
                pagingStateError = viewModelPagingState1 instanceof PagingUiState.Failure;
            } else {
                pagingStateLoaded = false;
                pagingStateError = false;
            }
            if (stateDirty != 0) {
                // Bits 0x8 to 0x100 record which branch was taken for loaded, error and empty;
                // only 0x10 is read back, to decide whether the state may be cast to Loaded.
                if (pagingStateLoaded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= pagingStateError ? 0x40L : 0x20L;
            }
            // Example: a Failure state gives VISIBLE and any other state gives GONE; the value
            // reaches the error stub through setIndex.
            errorVisibility = !pagingStateError ? View.GONE : View.VISIBLE;
        } else {
            pagingStateLoaded = false;
            errorVisibility = View.VISIBLE;
        }
        boolean pagingStateEmpty;
        if (((dirtyFlags & 0x10L) != 0) && (viewModelPagingState1 != null)) {
            // The cast holds because bit 0x10 is set only when the state was a
            // PagingUiState.Loaded on this same pass.
            pagingStateEmpty = ((PagingUiState.Loaded) viewModelPagingState1).isEmpty();
        } else {
            pagingStateEmpty = false;
        }
        long emptyDirty = dirtyFlags & 0x7L;
        if (emptyDirty != 0) {
            // the empty page is shown only for a loaded and empty state
            if (!pagingStateLoaded) {
                pagingStateEmpty = false;
            }
            if (emptyDirty != 0) {
                dirtyFlags |= pagingStateEmpty ? 0x100L : 0x80L;
            }
            // Example: a Loaded state whose isEmpty() is true makes the empty stub VISIBLE; a
            // non-empty Loaded state, a Failure or a null state leaves it GONE.
            if (pagingStateEmpty) {
                emptyVisibility = View.VISIBLE;
            }
        } else {
            emptyVisibility = View.VISIBLE;
        }
        // All state-dependent views are updated together, and the StateBindingAdapters calls
        // receive null when there is no view model or no value yet.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView01.setIndex(errorVisibility);
            this.mboundView01.setViewState(viewModelPagingState1);
            this.mboundView02.setVisibility(emptyVisibility);
            StateBindingAdapters.setProgressState(this.mboundView1, viewModelPagingState1);
            StateBindingAdapters.setListState(this.recyclerView, viewModelPagingState1);
            StateBindingAdapters.setRefreshState(this.swipeRefresh, viewModelPagingState1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            // Two columns, vertical orientation (1 is RecyclerView.VERTICAL), not reversed.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, 1, false));
            RecyclerView decoratedView = this.recyclerView;
            float dimension = decoratedView.getResources().getDimension(R.dimen.unit_dp_16);
            float dimension1 = this.recyclerView.getResources().getDimension(R.dimen.unit_dp_4);
            float dimension2 = this.recyclerView.getResources().getDimension(R.dimen.unit_dp_4);
            // The spacing uses one 16dp and two 4dp dimensions, which the int casts truncate to
            // whole pixels.
            decoratedView.addItemDecoration(new GridSpacingDecoration(2, (int) dimension, (int) dimension1, (int) dimension2));
            ExtensionUtils.setChangeAnimationsEnabled(this.recyclerView, false);
        }
        // The included bindings run after the parent has pushed this pass's state and visibility
        // into them, so they render the new values.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagingState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !pagingState.isLoaded()
        flag 4 (0x10L): pagingState.isLoaded()
        flag 5 (0x20L): !pagingState.error
        flag 6 (0x40L): pagingState.error
        flag 7 (0x80L): !(pagingState.isLoaded() && pagingState.empty)
        flag 8 (0x100L): pagingState.isLoaded() && pagingState.empty
    flag mapping end*/
}
