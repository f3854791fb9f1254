/*
 * Single-type list adapter for rank selection criteria. Each holder wraps the view built for
 * item_container_rank_selection_criteria, and each item is bound to the layout's viewModel
 * variable, so the layout itself decides how a criterion is shown.
 */
package ua.com.wl.presentation.screens.ranks;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.utils.a_2;

import rankcriteria.RankSelectionCriteria;

import ua.com.wl.dongustavo.BR;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

import viewholders.BaseViewHolder;

public final class RankSelectionCriteriaAdapter extends DataListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every position gets the same holder type; viewType is ignored.
        return new RankSelectionCriteriaViewHolder(
                a_2.C(viewGroup, R.layout.item_container_rank_selection_criteria)
        );
    }

    public final class RankSelectionCriteriaViewHolder extends BaseViewHolder {
        public RankSelectionCriteriaViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object item) {
            // Items must be RankSelectionCriteria, or the cast throws ClassCastException.
            binding.setVariable(BR.viewModel, (RankSelectionCriteria) item);
        }
    }
}
