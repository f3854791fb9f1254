/*
 * List adapter for rank pages. Each row binds a RankStatsUiModel to the layout's viewModel
 * variable. Tapping a row reports its adapter position through onRankSelected rather than the item
 * itself, so the owner must look the item up by index.
 */
package ua.com.wl.presentation.screens.ranks;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.utils.a_2;

import app.jobs.ExtensionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rankstats.RankStatsUiModel;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.BR;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

import viewholders.BaseViewHolder;

public final class RanksViewPagerAdapter extends DataListAdapter {
    /**
     * Receives the position of the tapped row; while it is null, taps do nothing.
     */
    public Function1<? super Integer, Unit> onRankSelected;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RankItemViewHolder(a_2.C(viewGroup, R.layout.item_container_rank));
    }

    public final class RankItemViewHolder extends BaseViewHolder {
        public RankItemViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void onSafeBind(Object o) {
            RankStatsUiModel item = (RankStatsUiModel) o;
            binding.setVariable(BR.viewModel, item);
            // Registered again on each bind within the holder's scope.
            ViewExtKt.clicks(
                    this.rootView,
                    ExtensionUtils.toMillis(1),
                    0L,
                    false,
                    this.scope,
                    (unit, continuation) -> {
                        // The position is read at tap time, not bind time, so it reflects moves
                        // made since the bind. RecyclerView gives NO_POSITION (-1) when the holder
                        // no longer maps to an adapter position.
                        if (onRankSelected != null) onRankSelected.invoke(getBindingAdapterPosition());
                        return Unit.INSTANCE;
                    },
                    6
            );
        }
    }
}
