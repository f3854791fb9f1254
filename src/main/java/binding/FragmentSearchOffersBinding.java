/*
 * Binds the offer search screen by resolving the results list, the empty-search stub and the root.
 * It stores the view model without binding anything from it, so it never has pending bindings.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;

/** fragment_search_offers: the found offers and the empty-search stub. */
public class FragmentSearchOffersBinding extends SearchOffersFragmentBinding {
    /**
     * Slot numbers must match the indexes read in the private constructor. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
    }

    public FragmentSearchOffersBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two table ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentSearchOffersBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The arguments follow the parent's parameter order: empty view (2), recycler (1), then
        // the root (0) cast to FrameLayout, so the layout's root must be a FrameLayout.
        super(bindingComponent, root, 0, (View) b[2], (RecyclerView) b[1], (FrameLayout) b[0]);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.viewModel returns false. Storing the view model requests no rebind.
        if (variableId != ua.com.wl.dongustavo.BR.viewModel) return false;
        viewModel = (SearchOffersFragmentVM) variable;
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
