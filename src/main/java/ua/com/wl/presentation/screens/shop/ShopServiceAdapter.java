/*
 * Single-type list adapter that shows shop brands. Each holder wraps the view built for
 * item_shop_service and hands its ShopBrand to an ImageItemBinding. Rows are display only.
 */
package ua.com.wl.presentation.screens.shop;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.utils.a_2;

import binding.ImageItemBinding;

import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopBrand;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

import viewholders.BaseViewHolder;

public final class ShopServiceAdapter extends DataListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ShopServiceViewHolder(a_2.C(viewGroup, R.layout.item_shop_service));
    }

    public final class ShopServiceViewHolder extends BaseViewHolder {
        public ShopServiceViewHolder(View rootView) {
            super(rootView);
        }

        /**
         * The binding must be an ImageItemBinding and the item a ShopBrand; if either does not
         * match, the cast throws ClassCastException.
         */
        @Override
        public void onSafeBind(Object item) {
            ((ImageItemBinding) binding).setItem((ShopBrand) item);
        }
    }
}
