/*
 * Binds a shop list screen: a refreshable RecyclerView, a progress bar, a filter button and two
 * included stub layouts, one for errors and one for an empty page. The view model's filter flow
 * becomes LiveData, and each PagingUiState from it sets the visibility of the two stubs and the
 * state of the progress bar, list and refresh layout through StateBindingAdapters. A dirty mask
 * set by setVariable and the change callbacks decides which parts run in executeBindings.
 * Invalidation, pending checks, lifecycle owner and execution are all passed on to both included
 * bindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import decorations.SpacingDecoration;
import statebinding.StateBindingAdapters;
import app.jobs.ExtensionUtils;
import app.state.PagingUiState;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;

public class ShopsFragmentBindingImpl extends ShopsFragmentBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 2 includes two layouts, bound into slots 5 and 6 of the eight-slot
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[] {"layout_stub_error_list", "layout_stub_empty_page"},
            new int[] {5, 6},
            new int[] {R.layout.layout_stub_error_list,
                R.layout.layout_stub_empty_page});
        sViewsWithIds = new SparseIntArray();
        // The filter button has no expressions and is found by resource id in slot 7.
        sViewsWithIds.put(R.id.filter_button, 7);
    }
    /**
     * Bits 0x1 filter state, 0x2 view model and 0x4 full rebind; bits 0x8 to 0x100 are set only in
     * a local copy inside executeBindings to record branch choices.
     */
    public long dirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final LayoutStubErrorListBinding errorStub;
    public final LayoutStubEmptyPageBinding emptyStub;

    public ShopsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShopsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FloatingActionButton) bindings[7]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((NestedScrollableFrame) bindings[2]).setTag(null);
        this.errorStub = (LayoutStubErrorListBinding) bindings[5];
        // Registering the included bindings as contained links them to this binding, so they run
        // within its passes.
        setContainedBinding(this.errorStub);
        this.emptyStub = (LayoutStubEmptyPageBinding) bindings[6];
        setContainedBinding(this.emptyStub);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.shopsList.setTag(null);
        this.shopsRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so all three run a full first pass.
        errorStub.invalidateAll();
        emptyStub.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also true while either included binding still has work, even if this binding's own mask
        // is clear.
        if (errorStub.hasPendingBindings()) {
            return true;
        }
        if (emptyStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterState((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModel((ShopsFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterState(LiveData filterState, int fieldId) {
        // Only fieldId 0 marks the input dirty; any other property id returns false, and
        // onChangeViewModel follows the same rule with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ShopsFragmentVM viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 is the view model: it is registered at slot 1, marked dirty with 0x2 and a rebind
        // is requested; any other id returns false.
        if (8 == variableId) {
            ShopsFragmentVM viewModel = (ShopsFragmentVM) variable;
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                dirtyFlags |= 0x2L;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same lifecycle owner, since LiveData updates only reach a
        // binding that has one.
        errorStub.setLifecycleOwner(lifecycleOwner);
        emptyStub.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes during the pass are kept
            // for the next one.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        ShopsFragmentVM viewModel = mViewModel;
        PagingUiState uiStateValue = null;
        int emptyStubVisibility = 8;
        // 0x7 covers every input bit, so any change recomputes the state-driven values.
        long uiStateDirtyFlags = dirtyFlagsLocal & 0x7L;
        boolean uiStateIsLoadingView;
        int errorStubVisibility;
        if (uiStateDirtyFlags != 0L) {
            LiveData uiState;
            if (viewModel != null) {
                // A new LiveData is built from the filter flow on each such pass, and registering
                // it at slot 0 replaces the previous one.
                uiState = FlowLiveDataConversions.asLiveData(viewModel.getFilterState());
            } else {
                uiState = null;
            }
            updateLiveDataRegistration(0, uiState);
            if (uiState != null) {
                uiStateValue = (PagingUiState) uiState.getValue();
            }
            boolean uiStateIsError;
            if (uiStateValue != null) {
                // As named, isLoadingView is true only for a Loaded state; 0x10 then allows the
                // empty check below and 0x8 records the other case.
                uiStateIsLoadingView = uiStateValue instanceof PagingUiState.Loaded;
                uiStateIsError = uiStateValue instanceof PagingUiState.Failure;
            } else {
                uiStateIsLoadingView = false;
                uiStateIsError = false;
            }
            if (uiStateDirtyFlags != 0L) {
                if (uiStateIsLoadingView) {
                    dirtyFlagsLocal |= 0x10L;
                } else {
                    dirtyFlagsLocal |= 0x8L;
                }
            }
            if ((dirtyFlagsLocal & 0x7L) != 0L) {
                dirtyFlagsLocal |= uiStateIsError ? 0x40L : 0x20L;
            }
            // For example, a Failure state gives 0 (View.VISIBLE) for the error stub, and any
            // other state, including null, gives 8 (View.GONE).
            if (!uiStateIsError) {
                errorStubVisibility = 8;
            } else {
                errorStubVisibility = 0;
            }
        } else {
            uiStateIsLoadingView = false;
            errorStubVisibility = 0;
        }
        boolean uiStateIsEmpty;
        if ((dirtyFlagsLocal & 0x10L) != 0L && uiStateValue != null) {
            // The cast cannot fail: bit 0x10 was set above only when the value is a Loaded.
            uiStateIsEmpty = ((PagingUiState.Loaded) uiStateValue).isEmpty();
        } else {
            uiStateIsEmpty = false;
        }
        long emptyDirtyFlags = dirtyFlagsLocal & 0x7L;
        if (emptyDirtyFlags != 0L) {
            // Any non-Loaded state counts as not empty, so the empty stub keeps its default 8
            // (View.GONE); only a Loaded state whose isEmpty is true gives 0. A Failure therefore
            // shows the error stub and hides the empty one.
            if (!uiStateIsLoadingView) {
                uiStateIsEmpty = false;
            }
            if (emptyDirtyFlags != 0L) {
                dirtyFlagsLocal |= uiStateIsEmpty ? 0x100L : 0x80L;
            }
            if (uiStateIsEmpty) {
                emptyStubVisibility = 0;
            }
        } else {
            emptyStubVisibility = 0;
        }
        if ((dirtyFlagsLocal & 0x7L) != 0L) {
            // The error stub receives the visibility value through setIndex and the raw state
            // through setViewState; the progress bar, list and refresh layout each get the same
            // state value, which may be null.
            this.errorStub.setIndex(errorStubVisibility);
            this.errorStub.setViewState(uiStateValue);
            this.emptyStub.setVisibility(emptyStubVisibility);
            StateBindingAdapters.setProgressState(this.progressBar, uiStateValue);
            StateBindingAdapters.setListState(this.shopsList, uiStateValue);
            StateBindingAdapters.setRefreshState(this.shopsRefreshLayout, uiStateValue);
        }
        // Runs only on the full-rebind pass, so the layout manager and spacing decoration are
        // added once; adding the decoration on every pass would stack spacing.
        if ((dirtyFlagsLocal & 0x4L) != 0L) {
            RecyclerView view = this.shopsList;
            com.facebook.appevents.ml.e_2.i(view, "recyclerView");
            view.getContext();
            view.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
            RecyclerView list = this.shopsList;
            // The 16dp, 4dp and 16dp dimensions are converted to pixels and truncated to int
            // before going to SpacingDecoration.
            float horizontalSpacing = list.getResources().getDimension(R.dimen.unit_dp_16);
            float verticalSpacing = this.shopsList.getResources().getDimension(R.dimen.unit_dp_4);
            float edgeSpacing = this.shopsList.getResources().getDimension(R.dimen.unit_dp_16);
            list.addItemDecoration(new SpacingDecoration((int) horizontalSpacing, (int) verticalSpacing, (int) edgeSpacing));
            ExtensionUtils.setChangeAnimationsEnabled(this.shopsList, false);
        }
        // The included bindings are executed after this binding's values are written, so they see
        // the state and visibility set just above.
        executeBindingsOn(this.errorStub);
        executeBindingsOn(this.emptyStub);
    }
}
