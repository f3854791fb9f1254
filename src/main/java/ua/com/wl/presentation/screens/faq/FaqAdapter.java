/*
 * Lists FAQ entries, inflating item_faq for each row and handing the FaqItem to the layout through
 * the BR.item binding variable. Tapping a row toggles its description through
 * FaqItemViewHolderOnSafeBindKt, with clicks throttled by 500 ms.
 */
package ua.com.wl.presentation.screens.faq;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.BR;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

import com.facebook.appevents.ml.e_2;

import viewholders.BaseViewHolder;

public final class FaqAdapter extends DataListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        View itemView = com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_faq);
        return new FaqItemViewHolder(itemView);
    }

    public final class FaqItemViewHolder extends BaseViewHolder {

        public static final int VIEW_TYPE = 0;

        public FaqItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object item) {
            e_2.i((FaqItem) item, "item");
            // setVariable is untyped, so the layout's item variable must accept a FaqItem for the
            // binding to take it.
            binding.setVariable(BR.item, item);
            ViewExtKt.clicks(
                    rootView,
                    (long) (1000f * 0.5f),
                    0L,
                    false,
                    scope,
                    (unit, continuation) -> {
                        // The toggle gets the holder itself, so it acts on the row that received
                        // the tap.
                        FaqItemViewHolderOnSafeBindKt.toggleDescription(this);
                        return Unit.INSTANCE;
                    },
                    6
            );
        }

    }

}
