/*
 * Binds a rank's detail block. setVariable stores the rank under id 8 and requests a rebind, and
 * executeBindings sets the title, the cash back line and the criteria list. The list uses an
 * adapter created with this binding and attached to the content view in the constructor, so each
 * bind only replaces the adapter's items.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import rankstats.RankStatsUiModel;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.ranks.RankSelectionCriteriaAdapter;

/** item_container_body_rank: what a rank takes (its criteria list) and gives, bound from the rank under id 8. */
public class ItemContainerBodyRankBinding extends ThreeTextBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.criteria_list, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
    }

    /**
     * One adapter per binding, kept for its whole life; executeBindings feeds it and never
     * replaces it.
     */
    private final RankSelectionCriteriaAdapter criteriaAdapter = new RankSelectionCriteriaAdapter();
    private boolean dirty = true;

    public ItemContainerBodyRankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemContainerBodyRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title, criteria list and subtitle take slots 1 to 3, in the order the
        // ThreeTextBinding base receives them.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1], (RecyclerView) bindings[2], (MaterialTextView) bindings[3]);
        ((RecyclerView) content).setAdapter(criteriaAdapter);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        // Stored untyped. The cast to RankStatsUiModel happens in executeBindings, so a value of
        // another type fails there rather than here.
        viewModel = variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        RankStatsUiModel rank = (RankStatsUiModel) viewModel;
        dirty = false;
        // A null rank leaves the previous texts and list items in place.
        if (rank == null) return;
        titleText.setText(rank.getName());
        Integer cashBack = rank.getCashBackPercentage();
        // A present percentage is passed as the format argument of the rank_text_cash_back string;
        // for example, 5 goes in as that argument. A null percentage clears the subtitle.
        subtitleText.setText(cashBack == null ? null : getRoot().getContext().getString(R.string.rank_text_cash_back, cashBack));
        criteriaAdapter.setItems(rank.getCriteria());
    }
}
