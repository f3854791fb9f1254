/*
 * Binds one rubric's offers screen by resolving the list and the pull-to-refresh root. It stores
 * the view model without binding anything from it, so every rebind hook is a no-op.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;

/** fragment_rubric_offers: one rubric's paged offers under pull-to-refresh. */
public class FragmentRubricOffersBinding extends RubricOffersBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler needs a table entry. The root fills slot 0 on its own.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public FragmentRubricOffersBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentRubricOffersBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Zero local fields. The root must be a SwipeRefreshLayout, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) b[1], (SwipeRefreshLayout) b[0]);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The check uses the generated BR.viewModel constant. Any other id returns false and
        // leaves the field unchanged.
        if (variableId != ua.com.wl.dongustavo.BR.viewModel) return false;
        viewModel = (RubricOffersFragmentVM) variable;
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
