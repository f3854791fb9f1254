/*
 * Shows the city choices for a filter, inflating item_city for each row and passing the
 * CityFilterWrapper to the layout's data binding. FilterItemDiff drives list updates. Each row
 * forwards throttled clicks to a CityItemClick built from the adapter, the row view and the bound
 * city.
 */
package ua.com.wl.presentation.screens.establishments.filter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.ml.e_2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.jobs.ExtensionUtils;

import binding.ItemCityBinding;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.FilterItemDiff;
import viewholders.BaseViewHolder;

public final class CitiesFilterAdapter extends PagedDataAdapter<CityFilterWrapper> {

    /**
     * Callback that receives the chosen city wrapper; the owner of the adapter assigns it.
     */
    public Function1<? super CityFilterWrapper, Unit> onCityClick;

    public CitiesFilterAdapter() {
        super(FilterItemDiff.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        return new CityItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_city));
    }

    public final class CityItemViewHolder extends BaseViewHolder {

        public CityItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object item) {
            // The wrapper goes to the binding as is, so the row displays whatever id, name and
            // selected flag it holds.
            e_2.i((CityFilterWrapper) item, "item");
            ((ItemCityBinding) binding).setItem((CityFilterWrapper) item);
            // Clicks are throttled by ExtensionUtils.toMillis(1) and run on the holder's scope.
            ViewExtKt.clicks(
                    rootView,
                    ExtensionUtils.toMillis(1),
                    0L,
                    false,
                    scope,
                    new CityItemClick(
                            CitiesFilterAdapter.this,
                            rootView,
                            (CityFilterWrapper) item
                    ),
                    6
            );
        }

    }

}
