/*
 * Holds fragment_home's views as public final fields so the home screen can reach them without
 * lookups, plus mutable slots for a HomeFragment and a HomeFragmentVM. A subclass creates the
 * views and passes them all, in one fixed order, through the single constructor. Beyond what
 * ViewDataBinding provides, the class adds no behaviour.
 */
package app.databinding.filter;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import binding.LayoutStubEmptyPageBindingImpl;
import eightbitlab.com.blurview.BlurView;
import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

/** fragment_home's views, as the home screen and its binding name them. */
public abstract class DataBindingBase extends ViewDataBinding {
    /**
     * Each view field is final and assigned once from its constructor argument, so whatever the
     * subclass passes, null included, stays for the binding's lifetime.
     */
    public final MaterialCardView balanceCard;
    public final BlurView blurView;
    public final MaterialButton reserveButton;
    public final MaterialCardView infoCardView;
    public final View cartSpaceView;
    public final MaterialCardView qrCard;
    public final LinearLayoutCompat contentLayout;
    public final MaterialTextView currentShopTextView;
    public final MaterialTextView shopTipTextView;
    public final MaterialTextView shopAddressTextView;
    /**
     * News, novelties and social projects each come as a layout, a see-all text, a RecyclerView
     * and a title text. Promotions have a see-all text, a RecyclerView and a title, preceded by
     * noveltyOffersLayout and offersInfoTextView. A change to one section touches its adjacent
     * fields and the matching constructor parameters.
     */
    public final LinearLayoutCompat newsFeedLayout;
    public final MaterialTextView newsSeeAll;
    public final RecyclerView newsFeedRecyclerView;
    public final MaterialTextView newsFeedTextView;
    public final LinearLayoutCompat noveltiesLayout;
    public final MaterialTextView noveltiesSeeAll;
    public final RecyclerView noveltiesRecyclerView;
    public final MaterialTextView noveltiesTextView;
    public final LinearLayoutCompat noveltyOffersLayout;
    public final MaterialTextView offersInfoTextView;
    public final MaterialTextView promotionsSeeAll;
    public final RecyclerView promotionsRecyclerView;
    public final MaterialTextView promotionsTextView;
    public final MaterialTextView userNameTextView;
    public final MaterialTextView rankTitleTextView;
    public final ProgressWheel progressWheel;
    public final NestedScrollView scrollView;
    /**
     * An AdapterViewFlipper takes its pages from an adapter set on it rather than from child views
     * declared in the layout.
     */
    public final AdapterViewFlipper bannerViewFlipper;
    public final AppCompatImageView shopsImageView;
    public final ConstraintLayout shopContainer;
    public final LinearLayoutCompat socialProjectsLayout;
    public final MaterialTextView socialProjectsSeeAll;
    public final RecyclerView socialProjectsRecyclerView;
    public final MaterialTextView socialProjectsTextView;
    /**
     * This is a nested binding rather than a View, so it is typed as
     * LayoutStubEmptyPageBindingImpl.
     */
    public final LayoutStubEmptyPageBindingImpl stubEmptyPage;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView reservationTimeRecyclerView;
    /**
     * mFragment and mViewModel are the only non-final fields. The constructor takes neither, so
     * they start null until assigned after construction.
     */
    public HomeFragment mFragment;
    public HomeFragmentVM mViewModel;

    /**
     * Arguments are positional and must come in exactly this order. Many neighbours share a type
     * (MaterialTextView, RecyclerView, MaterialCardView), so a swap would still compile but wire
     * the wrong view to a field. localFieldCount is handed to ViewDataBinding unchanged.
     */
    public DataBindingBase(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView balanceCard, BlurView blurView, MaterialButton reserveButton, MaterialCardView infoCardView, View cartSpaceView, MaterialCardView qrCard, LinearLayoutCompat contentLayout, MaterialTextView currentShopTextView, MaterialTextView shopTipTextView, MaterialTextView shopAddressTextView, LinearLayoutCompat newsFeedLayout, MaterialTextView newsSeeAll, RecyclerView newsFeedRecyclerView, MaterialTextView newsFeedTextView, LinearLayoutCompat noveltiesLayout, MaterialTextView noveltiesSeeAll, RecyclerView noveltiesRecyclerView, MaterialTextView noveltiesTextView, LinearLayoutCompat noveltyOffersLayout, MaterialTextView offersInfoTextView, MaterialTextView promotionsSeeAll, RecyclerView promotionsRecyclerView, MaterialTextView promotionsTextView, MaterialTextView userNameTextView, MaterialTextView rankTitleTextView, ProgressWheel progressWheel, NestedScrollView scrollView, AdapterViewFlipper bannerViewFlipper, AppCompatImageView shopsImageView, ConstraintLayout shopContainer, LinearLayoutCompat socialProjectsLayout, MaterialTextView socialProjectsSeeAll, RecyclerView socialProjectsRecyclerView, MaterialTextView socialProjectsTextView, LayoutStubEmptyPageBindingImpl stubEmptyPage, SwipeRefreshLayout swipeRefreshLayout, RecyclerView reservationTimeRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.balanceCard = balanceCard;
        this.blurView = blurView;
        this.reserveButton = reserveButton;
        this.infoCardView = infoCardView;
        this.cartSpaceView = cartSpaceView;
        this.qrCard = qrCard;
        this.contentLayout = contentLayout;
        this.currentShopTextView = currentShopTextView;
        this.shopTipTextView = shopTipTextView;
        this.shopAddressTextView = shopAddressTextView;
        this.newsFeedLayout = newsFeedLayout;
        this.newsSeeAll = newsSeeAll;
        this.newsFeedRecyclerView = newsFeedRecyclerView;
        this.newsFeedTextView = newsFeedTextView;
        this.noveltiesLayout = noveltiesLayout;
        this.noveltiesSeeAll = noveltiesSeeAll;
        this.noveltiesRecyclerView = noveltiesRecyclerView;
        this.noveltiesTextView = noveltiesTextView;
        this.noveltyOffersLayout = noveltyOffersLayout;
        this.offersInfoTextView = offersInfoTextView;
        this.promotionsSeeAll = promotionsSeeAll;
        this.promotionsRecyclerView = promotionsRecyclerView;
        this.promotionsTextView = promotionsTextView;
        this.userNameTextView = userNameTextView;
        this.rankTitleTextView = rankTitleTextView;
        this.progressWheel = progressWheel;
        this.scrollView = scrollView;
        this.bannerViewFlipper = bannerViewFlipper;
        this.shopsImageView = shopsImageView;
        this.shopContainer = shopContainer;
        this.socialProjectsLayout = socialProjectsLayout;
        this.socialProjectsSeeAll = socialProjectsSeeAll;
        this.socialProjectsRecyclerView = socialProjectsRecyclerView;
        this.socialProjectsTextView = socialProjectsTextView;
        this.stubEmptyPage = stubEmptyPage;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.reservationTimeRecyclerView = reservationTimeRecyclerView;
    }
}
