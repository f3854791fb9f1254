/*
 * Binds a rank's summary row. setVariable keeps a RankStatsUiModel under id 8 and asks for a
 * rebind, and executeBindings writes the rank's name and cash back line. The dirty flag ties the
 * two together: setVariable and invalidateAll set it, hasPendingBindings reads it, and each bind
 * clears it at the start.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import rankstats.RankStatsUiModel;
import ua.com.wl.dongustavo.R;

/** item_container_rank: a rank's name and cash back, bound from the rank under id 8. */
public class ItemContainerRankBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_text_view, 1);
        sViewsWithIds.put(R.id.cash_back_text_view, 2);
    }

    public final MaterialTextView nameTextView;
    public final MaterialTextView cashBackTextView;
    public RankStatsUiModel viewModel;
    private boolean dirty = true;

    public ItemContainerRankBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemContainerRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        nameTextView = (MaterialTextView) bindings[1];
        cashBackTextView = (MaterialTextView) bindings[2];
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        // The cast happens here, so a non-null value that is not a RankStatsUiModel fails in
        // setVariable rather than during binding.
        viewModel = (RankStatsUiModel) variable;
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
        RankStatsUiModel rank = viewModel;
        dirty = false;
        // With no rank, the texts keep what they last showed.
        if (rank == null) return;
        nameTextView.setText(rank.getName());
        Integer cashBack = rank.getCashBackPercentage();
        // A missing percentage clears the cash back text; otherwise the number is passed as the
        // format argument of rank_text_cash_back.
        cashBackTextView.setText(cashBack == null ? null : getRoot().getContext().getString(R.string.rank_text_cash_back, cashBack));
    }
}
