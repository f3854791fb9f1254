/*
 * Binds the novelty offers layout by resolving a progress bar, a list and the pull-to-refresh root
 * through an id-to-slot table. It stores the view model it is given but binds nothing to it, so it
 * never has pending work.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;

/** fragment_novelty_offers: the shop's new offers. */
public class FragmentNoveltyOffersBinding extends NoveltyOffersFragmentBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, which is why numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public FragmentNoveltyOffersBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are needed: the root plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentNoveltyOffersBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The slots are passed in the parent's parameter order rather than slot order: progress
        // bar (2), recycler (1), then the root (0) cast to SwipeRefreshLayout.
        super(bindingComponent, root, 0, (ProgressBar) b[2], (RecyclerView) b[1], (SwipeRefreshLayout) b[0]);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unlike its siblings, which compare with the literal 8, this check uses the generated
        // BR.viewModel constant.
        if (variableId != ua.com.wl.dongustavo.BR.viewModel) return false;
        viewModel = (NoveltyOffersFragmentVM) variable;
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
