/*
 * Single-type list adapter for rank body rows. Each holder wraps the view built for
 * item_container_body_rank, and each RankStatsUiModel item is bound to the layout's viewModel
 * variable. It handles no clicks.
 */
package ua.com.wl.presentation.screens.ranks;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.utils.a_2;

import rankstats.RankStatsUiModel;

import ua.com.wl.dongustavo.BR;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

import viewholders.BaseViewHolder;

public final class RankBodyAdapter extends DataListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RankBodyViewHolder(a_2.C(viewGroup, R.layout.item_container_body_rank));
    }

    public final class RankBodyViewHolder extends BaseViewHolder {

        public RankBodyViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object item) {
            // The list must hold only RankStatsUiModel objects; anything else makes this cast
            // throw ClassCastException.
            binding.setVariable(BR.viewModel, (RankStatsUiModel) item);
        }
    }
}
