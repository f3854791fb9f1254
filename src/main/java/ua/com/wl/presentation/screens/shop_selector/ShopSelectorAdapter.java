/*
 * Paged adapter for choosing a shop. Each row binds a Shop to an ItemShopSelectorBinding and gets
 * two tap targets: the whole row and its info button. Both targets are wired through a
 * ShopSelectorClick built with this adapter, the shop and a flag, false for the row and true for
 * the info button. ShopDiff is handed to the paged base class for comparisons.
 */
package ua.com.wl.presentation.screens.shop_selector;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.afollestad.materialdialogs.utils.a_2;

import databinding.ItemShopSelectorBinding;

import app.jobs.ExtensionUtils;

import kotlin.Unit;

import app.model.Shop;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.ShopDiff;

import viewholders.BaseViewHolder;

public final class ShopSelectorAdapter extends PagedDataAdapter<Shop> {
    /**
     * Neither callback is called in this class. The owner sets them, and each ShopSelectorClick
     * receives the adapter instance.
     */
    public Function1<? super Shop, Unit> onItemClick;
    public Function1<? super Shop, Unit> onInfoClick;

    public ShopSelectorAdapter() {
        super(ShopDiff.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ShopItemViewHolder(a_2.C(viewGroup, R.layout.item_shop_selector));
    }

    public final class ShopItemViewHolder extends BaseViewHolder {
        public ShopItemViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object o) {
            // The cast assumes the paged list holds only Shop objects.
            Shop shop = (Shop) o;
            ((ItemShopSelectorBinding) binding).setShop(shop);
            // The row listener is given toMillis(3) and true, while the info button gets
            // toMillis(1) and false. The two targets are therefore registered with different
            // settings in ViewExtKt.clicks.
            ViewExtKt.clicks(
                    this.rootView,
                    ExtensionUtils.toMillis(3),
                    0L,
                    true,
                    this.scope,
                    new ShopSelectorClick(ShopSelectorAdapter.this, shop, false),
                    2
            );

            // The info button comes from the same item binding and gets its own listener. The true
            // flag sets its clicks apart from row taps.
            AppCompatImageButton appCompatImageButton = ((ItemShopSelectorBinding) binding).infoButton;

            ViewExtKt.clicks(
                    appCompatImageButton,
                    ExtensionUtils.toMillis(1),
                    0L,
                    false,
                    this.scope,
                    new ShopSelectorClick(ShopSelectorAdapter.this, shop, true),
                    6
            );
        }
    }
}
