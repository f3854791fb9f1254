/*
 * Abstract base binding for the offers tab: the constructor receives twenty-one views in a fixed
 * order and stores each in a final field, and viewModel holds the RubricsFragmentVM.
 * RubricsBindingImpl fills these fields from its binding slots and sets viewModel through
 * setVariable with id 8.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;

/** Base of the offers tab binding (fragment_rubrics): shop header, delivery and pickup chips, rubric tabs and pager, cart bar. */
public abstract class RubricsBinding extends ViewDataBinding {
    public final AppCompatImageView appCompatImageView;
    /**
     * Holds the included error-list and empty-page stubs; slot 8 in RubricsBindingImpl.
     */
    public final FrameLayout stubsContainer;
    public final MaterialTextView cartOffersCountText;
    public final MaterialCardView cartLayout;
    public final MaterialTextView cartOffersPriceText;
    public final MaterialTextView infoAboutShop;
    public final LinearLayoutCompat linearLayoutCompat;
    /**
     * Falls back to the shop selector title when the shop name is empty or null.
     */
    public final MaterialTextView shopNameText;
    /**
     * Set GONE when the shop address is empty or null.
     */
    public final MaterialTextView shopAddressText;
    /**
     * Set only on a full invalidation, to a fixed string that depends on no data.
     */
    public final MaterialTextView shopTipText;
    /**
     * Shown only while the cart holds at least one offer; GONE otherwise.
     */
    public final MotionLayout cartContainer;
    /**
     * The layout's root view, slot 0 in RubricsBindingImpl.
     */
    public final MotionLayout motionLayout;
    /**
     * Visible only when the shop has permissions with delivery available; its colours follow
     * isInitialLoading.
     */
    public final MaterialTextView deliveryChip;
    public final LinearLayoutCompat shopSchedule;
    /**
     * Visible only when the shop's permissions report takeaway available; its colours follow
     * isRefreshing.
     */
    public final MaterialTextView pickupChip;
    public final AppCompatImageView shopsImageView;
    public final ConstraintLayout shopsLayout;
    public final TabLayout tabLayout;
    /**
     * Loaded by ImageBindings.setImage from a URL taken from the shop's thumbnail list.
     */
    public final AppCompatImageView shopImage;
    /**
     * Rebuilt from the shop's pre-order schedule or its plain schedule text whenever shop,
     * businessInfo or the view model change.
     */
    public final MaterialTextView scheduleText;
    public final ViewPager2 viewPager;
    /**
     * Not final and starts null; RubricsBindingImpl assigns it in setVariable and reads it at the
     * start of each executeBindings pass.
     */
    public RubricsFragmentVM viewModel;

    /**
     * Arguments must follow this exact order in the subclass's super call; nine are
     * MaterialTextView, and cartContainer and motionLayout are both MotionLayout, so a swap among
     * same-typed arguments compiles but binds data to the wrong view.
     */
    public RubricsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView appCompatImageView,
            FrameLayout stubsContainer, MaterialTextView cartOffersCountText, MaterialCardView cartLayout,
            MaterialTextView cartOffersPriceText, MaterialTextView infoAboutShop, LinearLayoutCompat linearLayoutCompat,
            MaterialTextView shopNameText, MaterialTextView shopAddressText, MaterialTextView shopTipText,
            MotionLayout cartContainer, MotionLayout motionLayout, MaterialTextView deliveryChip,
            LinearLayoutCompat shopSchedule, MaterialTextView pickupChip, AppCompatImageView shopsImageView,
            ConstraintLayout shopsLayout, TabLayout tabLayout, AppCompatImageView shopImage, MaterialTextView scheduleText,
            ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.stubsContainer = stubsContainer;
        this.cartOffersCountText = cartOffersCountText;
        this.cartLayout = cartLayout;
        this.cartOffersPriceText = cartOffersPriceText;
        this.infoAboutShop = infoAboutShop;
        this.linearLayoutCompat = linearLayoutCompat;
        this.shopNameText = shopNameText;
        this.shopAddressText = shopAddressText;
        this.shopTipText = shopTipText;
        this.cartContainer = cartContainer;
        this.motionLayout = motionLayout;
        this.deliveryChip = deliveryChip;
        this.shopSchedule = shopSchedule;
        this.pickupChip = pickupChip;
        this.shopsImageView = shopsImageView;
        this.shopsLayout = shopsLayout;
        this.tabLayout = tabLayout;
        this.shopImage = shopImage;
        this.scheduleText = scheduleText;
        this.viewPager = viewPager;
    }
}
