package ua.com.wl.presentation.screens.ranks;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ActionCallback;

import com.afollestad.materialdialogs.utils.a_2;

import app.jobs.ExtensionUtils;

import kotlin.Unit;

import rankstats.RankStatsUiModel;

import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

import viewholders.BaseViewHolder;

/**
 * Adapter for rank cards. onRankSelected receives an Integer rather than the RankStatsUiModel
 * itself.
 */
public final class RanksViewPagerAdapter extends DataListAdapter {
    public ActionCallback<? super Integer, Unit> onRankSelected;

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
            // The cast assumes every bound item is a RankStatsUiModel. Any other type throws
            // ClassCastException.
            RankStatsUiModel item = (RankStatsUiModel) o;
            // The click handler is rebuilt on each bind, so a recycled holder captures the item it
            // shows now.
            ViewExtensionsKt.clicks(
                    this.rootView,
                    ExtensionUtils.toMillis(1),
                    0L,
                    false,
                    this.scope,
                    new RanksViewPagerAdapter$RankItemViewHolder$onSafeBind$1(RanksViewPagerAdapter.this, item, null),
                    6
            );
        }
    }
}
