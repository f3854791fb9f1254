/*
 * Holds the views of one offer row for data binding, plus slots for the offer it shows and the
 * adapter view holder that displays it. The constructor receives the views and assigns each one to
 * its named field. The offer, the view holder and the two extra text views are not set here and
 * start as null.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import offers2.Offer;
import ua.com.wl.presentation.screens.offers.OffersAdapter;

public abstract class OfferItemBaseBinding extends ViewDataBinding {
    public Offer presenter;
    public final MaterialTextView priceView;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final LinearLayoutCompat leftContainer;
    public final MaterialTextView detailView;
    public final MaterialTextView subtitleView;
    public final LinearLayoutCompat rightContainer;
    public final MaterialTextView titleView;
    public OffersAdapter.OfferItemViewHolder viewHolder;

    /**
     * The arguments come in the order root, title, subtitle, price, left container, detail, right
     * container, icon. This differs from the field order above, so a subclass must pass its views
     * in exactly this order.
     */
    public OfferItemBaseBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, LinearLayoutCompat linearLayoutCompat, MaterialTextView materialTextView4, LinearLayoutCompat linearLayoutCompat2, AppCompatImageView appCompatImageView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.priceView = materialTextView3;
        this.leftContainer = linearLayoutCompat;
        this.detailView = materialTextView4;
        this.rightContainer = linearLayoutCompat2;
        this.iconView = appCompatImageView;
    }
    public MaterialTextView incTextView;
    public MaterialTextView decTextView;
}
