/*
 * Binds the pre-orders tab by finding its list, sign-in stub and refresh root, and showing the
 * stub while the view model's isLoading value is TRUE. setVariable marks the binding dirty and
 * requests a rebind. executeBindings registers isLoading on local field 0 and sets the stub's
 * visibility, and later value changes mark the binding dirty again.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM;

/** fragment_pre_orders' binding: the guest's sign-in stub shows while the view model's isLoading (a guest's start)
 * holds; the view model under id 8. */
public class FragmentPreOrdersBindingImpl extends FragmentPreOrdersBinding {
    /**
     * Set only through setVariable; null until then.
     */
    private PreOrdersFragmentVM viewModel;
    /**
     * Starts true so the first pass sets the stub's visibility.
     */
    private boolean dirty = true;

    public FragmentPreOrdersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root view itself is cast to SwipeRefreshLayout, so the layout's root must be one.
        // One local field is kept for isLoading, and the stub wrapper is built from the login_stub
        // view.
        super(bindingComponent, root, 1, new LottieMessageBinding(bindingComponent, root.findViewById(R.id.login_stub)),
                root.findViewById(R.id.recycler_view), (SwipeRefreshLayout) root);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 8 returns false and leaves the current view model in place.
        if (variableId != 8) return false;
        viewModel = (PreOrdersFragmentVM) variable;
        // The new view model's isLoading is only observed after executeBindings runs, hence the
        // rebind request.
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
        // Returning true lets the base class schedule the pass that re-reads isLoading.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        LiveData<Boolean> isLoading = viewModel == null ? null : viewModel.isLoading();
        // Re-registered on every pass, so replacing the view model moves the observer. A null
        // LiveData unregisters slot 0.
        updateLiveDataRegistration(0, isLoading);
        // Only an exact TRUE makes the stub visible. A null value, false, or no view model hides
        // it with GONE.
        loginStub.setRootVisibility(isLoading != null && Boolean.TRUE.equals(isLoading.getValue()) ? View.VISIBLE : View.GONE);
    }
}
