/*
 * Keeps the coupon screen's views in step with a CouponFragmentVM: setVariable stores and observes
 * the vm, onFieldChange turns each change notice into a dirty bit, and the data binding runtime
 * then calls executeBindings, which reads the content and loading-state LiveData and sets the
 * bound views from their current values. The included error page binding shares this binding's
 * lifecycle owner, invalidation and pending state, and is pushed in the same pass. Its retry click
 * comes back through onClick, which asks the vm for the same coupon again.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.coupon.CouponResponse;
import app.jobs.ExtensionUtils;
import app.state.ViewState;
import callback.ClickListenerImpl;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM;
import ua.com.wl.presentation.views.binding.ImageBindings;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;
import app.helpers.AppUtils;

/**
 * Binds the coupon screen to a CouponFragmentVM. mDirtyFlags bits are 0x1 content LiveData, 0x2
 * icon button LiveData, 0x4 loading state LiveData, 0x8 the vm itself and 0x10 full refresh.
 * executeBindings shows the loaded coupon, or the loading or error state while there is none.
 */
public class CouponFragmentBinding extends CouponFragmentBaseBinding implements ClickListenerImpl.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots in the mapped bindings array; the error page layout is included inside
        // the view at slot 1 and lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_stub_error_page"}, new int[]{11}, new int[]{R.layout.layout_stub_error_page});
        // Views at slots 12 and 13 have ids but no binding expressions, so mapBindings finds them
        // by id rather than by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 12);
        sViewsWithIds.put(R.id.dates_range_text_view, 13);
    }

    public final ErrorPageBinding errorPageLayout;
    public final View.OnClickListener clickListener;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final View loadingOverlay;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10 alone.
     */
    public long mDirtyFlags = -1L;

    public CouponFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private CouponFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the count of local observable field ids, 0 to 3, that onFieldChange dispatches on;
        // the casts fix which slot feeds each base-class view, so they must match the layout's
        // slot order.
        super(bindingComponent, view, 4, (MaterialTextView) bindings[13], (RecyclerView) bindings[10],
                (AppCompatImageView) bindings[12], (MaterialTextView) bindings[5], (ProgressWheel) bindings[4],
                (MaterialTextView) bindings[6], (SwipeRefreshLayout) bindings[0], (MaterialButton) bindings[7],
                (AppCompatImageButton) bindings[8]);
        this.recyclerView.setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        this.errorPageLayout = (ErrorPageBinding) bindings[11];
        // Registers the included binding as a child, so requests to rebind the error page are
        // routed through this binding.
        if (this.errorPageLayout != null) {
            setContainedBinding(this.errorPageLayout);
        }
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.scrollView = (NestedScrollView) bindings[3];
        this.scrollView.setTag(null);
        this.loadingOverlay = (View) bindings[9];
        this.loadingOverlay.setTag(null);
        this.titleTextView.setTag(null);
        this.progressWheel.setTag(null);
        this.descriptionTextView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.actionButton.setTag(null);
        this.iconButton.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this instance.
        view.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one created here; onClick ignores the id anyway.
        this.clickListener = new ClickListenerImpl(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (8 == variableId) {
            CouponFragmentVM vm = (CouponFragmentVM) variable;
            // Slot 3 observes the vm itself; passing a different vm moves that observer to it, and
            // null drops it.
            this.updateRegistration(3, vm);
            this.vm = vm;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also true while the included error page has unapplied changes, since executeBindings
        // pushes that page too.
        if (errorPageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-refresh bit;
            // executeBindings rebinds the views regardless, and 0x10 adds the one-time setup.
            this.mDirtyFlags = 0x10L;
        }
        this.errorPageLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorPageLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0 to 2 are LiveData slots and 3 is the vm; LiveData changes arrive with
        // fieldId 0, and each handler ignores any other fieldId.
        switch (localFieldId) {
            case 0:
                return onChangeVmContent((LiveData<?>) object, fieldId);
            case 1:
                return onChangeVmIconButton((LiveData<?>) object, fieldId);
            case 2:
                return onChangeVmLoadingState((LiveData<?>) object, fieldId);
            case 3:
                return onChangeVm((CouponFragmentVM) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmContent(LiveData<?> vmContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIconButton(LiveData<?> vmIconButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLoadingState(LiveData<?> vmLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm(CouponFragmentVM vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // With no vm set the click is dropped.
        final CouponFragmentVM vm = this.vm;
        if (vm != null) {
            // The error page's retry loads the same coupon again.
            vm.getCoupon(vm.getCouponId());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CouponFragmentVM vm = this.vm;
        LiveData<CouponResponse> content = vm == null ? null : vm.getContent();
        LiveData<ViewState<CouponResponse>> loadingState = vm == null ? null : vm.getLoadingState();
        // Re-pointing slots 0 and 2 on each pass keeps the observers on the current vm's LiveData;
        // a null vm unregisters both.
        updateLiveDataRegistration(0, content);
        updateLiveDataRegistration(2, loadingState);
        CouponResponse coupon = content == null ? null : content.getValue();
        ViewState<CouponResponse> state = loadingState == null ? null : loadingState.getValue();
        // With no state yet, loading is false, so neither spinner shows.
        boolean loading = state != null && state.getLoading();
        // The error page shows only while there is no coupon to show.
        boolean failed = coupon == null && state instanceof ViewState.Failure;
        titleTextView.setText(coupon == null ? null : coupon.getName());
        descriptionTextView.setVisibility(View.GONE);
        ImageBindings.setImage(imageView, coupon == null ? null : coupon.getImageUrl());
        actionButton.setVisibility(coupon != null && coupon.isUsable() ? View.VISIBLE : View.GONE);
        iconButton.setVisibility(View.GONE);
        progressWheel.setVisibility(View.GONE);
        loadingOverlay.setVisibility(View.GONE);
        scrollView.setVisibility(coupon != null ? View.VISIBLE : View.GONE);
        // Example: loading with no coupon shows progressBar and hides scrollView; loading with a
        // coupon shows the coupon and the swipe spinner instead; a Failure after a coupon loaded
        // keeps the coupon and hides the error page.
        AppUtils.setVisibility(this.progressBar, loading && coupon == null ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setRefreshing(loading && coupon != null);
        // The message is read only when failed is true, which guarantees the cast to Failure
        // holds.
        errorPageLayout.setMessage(failed ? ((ViewState.Failure<?>) state).getErrorMessage(getRoot().getContext()) : null);
        errorPageLayout.setRootVisibility(failed ? View.VISIBLE : View.GONE);
        // Setup that runs only on full refresh, since no field change sets 0x10.
        if ((dirtyFlags & 0x10L) != 0L) {
            ExtensionUtils.setHasFixedSize(this.recyclerView, true);
            ExtensionUtils.setNestedScrollingEnabled(this.recyclerView, false);
            // The retry listener is set once; later passes leave it in place.
            errorPageLayout.setClickListener(clickListener);
        }
        // Applies the error page's new message and visibility now, in this pass, instead of on its
        // own later rebind.
        executeBindingsOn(errorPageLayout);
    }

}
