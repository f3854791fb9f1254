/*
 * Binds a RubricsFragmentVM to a layout with a shop header, delivery and pickup chips, a pre-order
 * schedule line, a cart summary bar and a paged content area that holds included error and
 * empty-page layouts. Each observed LiveData, the view model and a full invalidation own one low
 * bit of mDirtyFlags, and change callbacks set those bits under a lock and request a rebind.
 * executeBindings takes and clears the bits, reads only the LiveData whose bits are set, derives
 * texts, colors and visibilities, and writes only the views whose mask matches. The static
 * schedule helpers turn the shop's pre-order entries and the current weekday into one line of
 * text.
 */
package binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adapters.TextBindingAdapter;
import statebinding.StateBindingAdapters;
import app.model.CartStatus;
import app.model.Shop;
import app.state.PagingUiState;
import app.permissions.ShopInfo;
import app.shops.ShopPreOrderSchedule;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.ShopDetails;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;
import ua.com.wl.presentation.views.binding.ImageBindings;

/**
 * Generated-style binding for the layout; the view fields themselves are declared in
 * RubricsBinding and filled by the super constructor.
 */
public class RubricsBindingImpl extends RubricsBinding {
    /**
     * Describes the two included layouts and the view slot that contains them, in an array of 25
     * bound objects.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 16 to 24 for views that are exposed as fields but carry no
     * binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Included error layout binding; it is driven from the paging state and shares this binding's
     * lifecycle owner.
     */
    public final LayoutStubErrorListBinding errorListLayout;
    public final LayoutStubEmptyPageBinding emptyPageLayout;

    /**
     * Bound view at slot 10 that receives the paging state through
     * StateBindingAdapters.setRootState.
     */
    public final ConstraintLayout mboundView10;
    /**
     * Progress bar at slot 9 that receives the paging state through
     * StateBindingAdapters.setProgressState.
     */
    public final ProgressBar mboundView9;
    /**
     * Dirty bits: 0x1 shop, 0x2 cart, 0x4 paging state, 0x8 refreshing, 0x10 business info, 0x20
     * initial loading, 0x40 view model, 0x80 full invalidation. The starting -1 is replaced by
     * 0x80 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Both included layouts live inside the view at slot 8 (stubsContainer) and take slots 14
        // and 15 of the bindings array.
        sIncludes.setIncludes(8,
                new String[]{"layout_stub_error_list", "layout_stub_empty_page"},
                new int[]{14, 15},
                new int[]{R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shops_layout, 16);
        sViewsWithIds.put(R.id.shops_image_view, 17);
        sViewsWithIds.put(R.id.shop_schedule, 18);
        sViewsWithIds.put(R.id.info_about_shop, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
        sViewsWithIds.put(R.id.view_pager, 21);
        sViewsWithIds.put(R.id.cart_layout, 22);
        sViewsWithIds.put(R.id.appCompatImageView, 23);
        sViewsWithIds.put(R.id.linearLayoutCompat, 24);
    }

    public RubricsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a 25-slot array, so every cast
        // in the private constructor relies on the layout matching these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private RubricsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of locally observed fields, matching registration ids 0 to 6 used by
        // updateLiveDataRegistration, updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
                , (AppCompatImageView) bindings[23]
                , (FrameLayout) bindings[8]
                , (MaterialTextView) bindings[12]
                , (MaterialCardView) bindings[22]
                , (MaterialTextView) bindings[13]
                , (MaterialTextView) bindings[19]
                , (LinearLayoutCompat) bindings[24]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
                , (MaterialTextView) bindings[4]
                , (MotionLayout) bindings[11]
                , (MotionLayout) bindings[0]
                , (MaterialTextView) bindings[6]
                , (LinearLayoutCompat) bindings[18]
                , (MaterialTextView) bindings[7]
                , (AppCompatImageView) bindings[17]
                , (ConstraintLayout) bindings[16]
                , (TabLayout) bindings[20]
                , (AppCompatImageView) bindings[1]
                , (MaterialTextView) bindings[5]
                , (ViewPager2) bindings[21]
        );
        // Clears the tags on views that carry binding expressions, after mapBindings has already
        // used them to locate those views.
        this.stubsContainer.setTag(null);
        this.cartOffersCountText.setTag(null);
        this.cartOffersPriceText.setTag(null);
        this.shopNameText.setTag(null);
        this.shopTipText.setTag(null);
        this.shopAddressText.setTag(null);
        this.mboundView10 = (ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.errorListLayout = (LayoutStubErrorListBinding) bindings[14];
        // Registering the included binding ties it to this one, so that pending work and rebinds
        // reach it.
        setContainedBinding(this.errorListLayout);
        this.emptyPageLayout = (LayoutStubEmptyPageBinding) bindings[15];
        setContainedBinding(this.emptyPageLayout);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.cartContainer.setTag(null);
        this.motionLayout.setTag(null);
        this.deliveryChip.setTag(null);
        this.pickupChip.setTag(null);
        this.shopImage.setTag(null);
        this.scheduleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    /**
     * Runs one binding pass. Every derived value is computed only when its source bit is set, and
     * each view group is written only under the same mask, so an untouched group keeps its last
     * values. Higher bits above 0xff are OR-ed into the local copy only to record which branch was
     * taken; the pass reads 0x800 and 0x2000000 back later.
     */
    @Override
    public void executeBindings() {
        try {
            long dirtyFlags;
            // Snapshot and clear under the lock, so that a change arriving mid-pass sets fresh
            // bits for the next pass instead of being lost.
            synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }
            RubricsFragmentVM viewModel = this.viewModel;
            boolean hasShopInfo;
            int errorVisibility;
            int deliveryTintColor;
            boolean isDeliveryConfigEnabled;
            boolean isLoadingInProgress;
            String thumbUrl;
            String shopName;
            boolean isWorkingHoursVisible;
            int cartVisibility;
            String address;
            String cartCountText;
            int deliveryTextColor;
            String cartPriceText;
            PagingUiState pagingState;
            int addressVisibility;
            ShopInfo permissions;
            int pickupTextColor;
            int pickupTintColor;
            Shop shop;

            // 0xff means any source changed; otherwise every derived value falls through to the
            // defaults in the final else branch.
            if((dirtyFlags & 0xffL) != 0L) {

                // 0xd1 covers shop, business info, view model and full invalidation, the inputs of
                // both the shop header and the schedule line.
                if((dirtyFlags & 0xd1L) != 0L) {
                    Configurator configurator;
                    LiveData<Shop> liveShop;
                    LiveData<ShopDetails> liveBusinessInfo;
                    if(viewModel != null) {
                        configurator = viewModel.configurator;
                        liveShop = viewModel.shop;
                        liveBusinessInfo = viewModel.businessInfo;
                    } else {
                        configurator = null;
                        liveShop = null;
                        liveBusinessInfo = null;
                    }
                    // Re-registers the observers each pass so that a replaced view model or
                    // LiveData instance is observed under ids 0 and 4 instead of the old one.
                    updateLiveDataRegistration(0, liveShop);
                    updateLiveDataRegistration(4, liveBusinessInfo);
                    // Despite its name, this flag holds the configurator's 12-hour setting and is
                    // later passed to setScheduleText as the time format switch.
                    isWorkingHoursVisible = configurator != null ? configurator.uses12HourFormat() : false;
                    if(liveShop != null) {
                        shop = liveShop.getValue();
                    } else {
                        shop = null;
                    }
                    ShopDetails businessInfo;
                    if(liveBusinessInfo != null) {
                        businessInfo = liveBusinessInfo.getValue();
                    } else {
                        businessInfo = null;
                    }
                    // 0xc1 limits the header fields to changes of the shop LiveData, the view
                    // model or a full invalidation; a business-info change alone leaves them at
                    // their defaults.
                    long shopFlags = dirtyFlags & 0xc1L;
                    if(shopFlags != 0L) {
                        if(shop != null) {
                            address = shop.address;
                            List<String> thumbUrls = shop.thumbPhotoUrls;
                            thumbUrl = thumbUrls != null ? kotlin.collections.q_2.i0(thumbUrls) : null;
                            shopName = shop.name;
                            permissions = shop.permissions;
                        } else {
                            shopName = null;
                            permissions = null;
                            address = null;
                            thumbUrl = null;
                        }
                        // An empty or null address hides the address view; for example an address
                        // of "" gives GONE (8), while any non-empty text gives VISIBLE (0).
                        boolean isEmptyState = TextUtils.isEmpty(address);
                        // A null permissions object later forces both chips to GONE, whatever the
                        // other flags say.
                        hasShopInfo = (permissions != null);
                        if(shopFlags != 0L) {
                            if(hasShopInfo) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000000L;
                            } else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000000L;
                            }
                        }
                        if((dirtyFlags & 0xc1L) != 0L) {
                            if(!isEmptyState) {
                                dirtyFlags |= 0x80000000L;
                            } else {
                                dirtyFlags |= 0x40000000L;
                            }
                        }
                        addressVisibility = !isEmptyState ? 0 : 8;
                    } else {
                        addressVisibility = 0;
                        hasShopInfo = false;
                        shopName = null;
                        permissions = null;
                        address = null;
                        thumbUrl = null;
                    }
                    // The delivery-config flag decides whether the schedule line is computed from
                    // pre-order entries or copied from shop.schedule.
                    isDeliveryConfigEnabled = businessInfo != null ? businessInfo.getDeliveryConfig() : false;
                } else {
                    isWorkingHoursVisible = false;
                    isDeliveryConfigEnabled = false;
                    addressVisibility = 0;
                    hasShopInfo = false;
                    shopName = null;
                    permissions = null;
                    shop = null;
                    address = null;
                    thumbUrl = null;
                }

                // 0xc2 covers the cart LiveData, the view model and a full invalidation.
                long cartFlags = dirtyFlags & 0xc2L;
                if(cartFlags != 0L) {
                    LiveData<CartStatus> liveCartSummary;
                    if(viewModel != null) {
                        liveCartSummary = viewModel.cartInfo;
                    } else {
                        liveCartSummary = null;
                    }
                    updateLiveDataRegistration(1, liveCartSummary);
                    CartStatus cartSummary;
                    if(liveCartSummary != null) {
                        cartSummary = liveCartSummary.getValue();
                    } else {
                        cartSummary = null;
                    }
                    int cartCount;
                    float cartPrice;
                    // A null cart summary counts as zero offers at price 0.0, which formats both
                    // strings and hides the cart bar.
                    if(cartSummary != null) {
                        cartCount = cartSummary.offersCount;
                        cartPrice = cartSummary.offersPrice;
                    } else {
                        cartPrice = 0.0F;
                        cartCount = 0;
                    }
                    // Both strings come from format resources; for example 3 offers at 129.5 pass
                    // Integer 3 and Float 129.5 as the single format argument.
                    cartCountText = this.cartOffersCountText.getResources()
                            .getString(R.string.main_text_cart_offers_count, Integer.valueOf(cartCount));
                    boolean hasOffers = (cartCount > 0);
                    cartPriceText = this.cartOffersPriceText.getResources()
                            .getString(R.string.main_text_cart_offers_price, Float.valueOf(cartPrice));
                    if(cartFlags != 0L) {
                        if(hasOffers) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    // The cart bar is VISIBLE only for a positive count; 0 or a negative count
                    // gives GONE.
                    cartVisibility = hasOffers ? 0 : 8;
                } else {
                    cartVisibility = 0;
                    cartCountText = null;
                    cartPriceText = null;
                }

                // 0xc4 covers the paging LiveData, the view model and a full invalidation.
                long pagingFlags = dirtyFlags & 0xc4L;
                if(pagingFlags != 0L) {
                    LiveData<PagingUiState> livePagingState;
                    if(viewModel != null) {
                        livePagingState = viewModel.pagingUiState;
                    } else {
                        livePagingState = null;
                    }
                    updateLiveDataRegistration(2, livePagingState);
                    if(livePagingState != null) {
                        pagingState = livePagingState.getValue();
                    } else {
                        pagingState = null;
                    }
                    boolean hasError;
                    // Loading and Failure are told apart by type; a null state counts as neither.
                    if(pagingState != null) {
                        isLoadingInProgress = pagingState instanceof PagingUiState.Loading;
                        hasError = pagingState instanceof PagingUiState.Failure;
                    } else {
                        hasError = false;
                        isLoadingInProgress = false;
                    }
                    if(pagingFlags != 0L) {
                        if(isLoadingInProgress) {
                            // Bit 0x2000 records that the paging state is loading.
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                    if((dirtyFlags & 0xc4L) != 0L) {
                        if(hasError) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    // This value, 0 for Failure and 8 otherwise, is what the error layout receives
                    // through setIndex.
                    if(hasError) {
                        errorVisibility = 0;
                    } else {
                        errorVisibility = 8;
                    }
                } else {
                    errorVisibility = 0;
                    isLoadingInProgress = false;
                    pagingState = null;
                }

                // 0xc8 ties the pickup chip colors to the refreshing LiveData, the view model and
                // a full invalidation.
                long refreshFlags = dirtyFlags & 0xc8L;
                if(refreshFlags != 0L) {
                    LiveData<Boolean> liveRefreshing;
                    if(viewModel != null) {
                        liveRefreshing = viewModel.isRefreshing;
                    } else {
                        liveRefreshing = null;
                    }
                    updateLiveDataRegistration(3, liveRefreshing);
                    // safeUnbox turns a missing or null Boolean into false, so an unset LiveData
                    // takes the non-refreshing colors.
                    boolean refreshing = ViewDataBinding.safeUnbox(liveRefreshing != null ? liveRefreshing.getValue() : null);
                    if(refreshFlags != 0L) {
                        if(refreshing) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000000L;
                        }
                    }
                    // While refreshing, the pickup chip uses the primary caption text and the
                    // light info background; otherwise the light caption text and the dark
                    // background.
                    pickupTextColor = ViewDataBinding.getColorFromResource(this.pickupChip,
                            refreshing ? R.color.colorTextCaptionPrimary : R.color.colorTextCaptionLight);
                    pickupTintColor = ViewDataBinding.getColorFromResource(this.pickupChip,
                            refreshing ? R.color.colorTextViewChipInfoBackground
                                    : R.color.colorTextViewChipInfoBackgroundDark);
                } else {
                    pickupTextColor = 0;
                    pickupTintColor = 0;
                }

                // 0xe0 ties the delivery chip colors to the initial-loading LiveData, the view
                // model and a full invalidation.
                long initialLoadingFlags = dirtyFlags & 0xe0L;
                if(initialLoadingFlags != 0L) {
                    LiveData<Boolean> liveInitialLoading;
                    if(viewModel != null) {
                        liveInitialLoading = viewModel.isInitialLoading;
                    } else {
                        liveInitialLoading = null;
                    }
                    updateLiveDataRegistration(5, liveInitialLoading);
                    boolean isInitialLoadingActive = ViewDataBinding.safeUnbox(liveInitialLoading != null ? liveInitialLoading.getValue() : null);
                    if(initialLoadingFlags != 0L) {
                        if(isInitialLoadingActive) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                        }
                    }
                    // The delivery chip follows the same two color pairs as the pickup chip,
                    // chosen here by the initial-loading flag.
                    if(isInitialLoadingActive) {
                        deliveryTextColor = ViewDataBinding.getColorFromResource(this.deliveryChip, R.color.colorTextCaptionPrimary);
                    } else {
                        deliveryTextColor = ViewDataBinding.getColorFromResource(this.deliveryChip, R.color.colorTextCaptionLight);
                    }
                    if(isInitialLoadingActive) {
                        deliveryTintColor = ViewDataBinding.getColorFromResource(this.deliveryChip, R.color.colorTextViewChipInfoBackground);
                    } else {
                        deliveryTintColor = ViewDataBinding.getColorFromResource(this.deliveryChip, R.color.colorTextViewChipInfoBackgroundDark);
                    }
                } else {
                    deliveryTintColor = 0;
                    deliveryTextColor = 0;
                }
            } else {
                // Defaults for a pass where none of the low bits are set; no view group is written
                // in that case, so these values are not shown.
                deliveryTintColor = 0;
                hasShopInfo = false;
                cartCountText = null;
                shopName = null;
                permissions = null;
                pagingState = null;
                address = null;
                thumbUrl = null;
                cartPriceText = null;
                shop = null;
                pickupTextColor = 0;
                deliveryTextColor = 0;
                pickupTintColor = 0;
                addressVisibility = 0;
                cartVisibility = 0;
                isWorkingHoursVisible = false;
                isLoadingInProgress = false;
                isDeliveryConfigEnabled = false;
                errorVisibility = 0;
            }

            boolean isDeliveryAvailable;
            // Bit 0x2000000 is set only when the shop header was recomputed with non-null
            // permissions, so deliveryAvailable is read only in that case; a null Boolean counts
            // as false.
            if((dirtyFlags & 0x2000000L) != 0L) {
                isDeliveryAvailable = ViewDataBinding.safeUnbox(permissions != null ? permissions.deliveryAvailable : null);
            } else {
                isDeliveryAvailable = false;
            }

            boolean isLoadingFirstPage;
            // Computes loaded-and-empty from whatever paging state this pass holds, which is null
            // when the paging bits were not set.
            if(pagingState != null) {
                isLoadingFirstPage = pagingState instanceof PagingUiState.Loaded && ((PagingUiState.Loaded) pagingState).isEmpty();
            } else {
                isLoadingFirstPage = false;
            }

            boolean isPickupVisible;
            // Bit 0x800 is set under the same condition as 0x2000000, so takeawayAvailable is read
            // only when permissions exist.
            if((dirtyFlags & 0x800L) != 0L) {
                isPickupVisible = ViewDataBinding.safeUnbox(permissions != null ? permissions.takeawayAvailable : null);
            } else {
                isPickupVisible = false;
            }

            long shopFlags = dirtyFlags & 0xc1L;
            int pickupVisibility;
            int deliveryVisibility;
            // Chip visibility is recomputed only with the shop header, since both depend on the
            // same shop value.
            if(shopFlags != 0L) {
                // Without permissions both chips are hidden; for example permissions null gives
                // GONE for pickup and delivery even if earlier flags were true.
                if(!hasShopInfo) {
                    isPickupVisible = false;
                }
                if(!hasShopInfo) {
                    isDeliveryAvailable = false;
                }
                if(shopFlags != 0L) {
                    if(isPickupVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xc1L) != 0L) {
                    if(isDeliveryAvailable) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // For permissions with takeawayAvailable true and deliveryAvailable null, pickup
                // is VISIBLE and delivery is GONE.
                pickupVisibility = isPickupVisible ? 0 : 8;
                deliveryVisibility = isDeliveryAvailable ? 0 : 8;
            } else {
                pickupVisibility = 0;
                deliveryVisibility = 0;
            }

            long pagingFlags = dirtyFlags & 0xc4L;
            int emptyViewVisibility;
            if(pagingFlags != 0L) {
                // The empty page is shown only when the loaded paging state reports isEmpty.
                // Example: loaded with isEmpty true gives VISIBLE, and other states give GONE.
                if(!isLoadingInProgress && !(pagingState instanceof PagingUiState.Loaded)) {
                    isLoadingFirstPage = false;
                }
                if(pagingFlags != 0L) {
                    if(isLoadingFirstPage) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if(isLoadingFirstPage) {
                    emptyViewVisibility = 0;
                } else {
                    emptyViewVisibility = 8;
                }
            } else {
                emptyViewVisibility = 0;
            }

            // Cart texts and bar visibility are written together so that they always come from the
            // same cart summary.
            if((dirtyFlags & 0xc2L) != 0L) {
                TextBindingAdapter.setText(this.cartOffersCountText, cartCountText);
                TextBindingAdapter.setText(this.cartOffersPriceText, cartPriceText);
                this.cartContainer.setVisibility(cartVisibility);
            }
            if((dirtyFlags & 0xc1L) != 0L) {
                // A null or empty shop name shows the shop_selector_title string in its place.
                TextBindingAdapter.setText(this.shopNameText, TextUtils.isEmpty(shopName) ? this.shopNameText.getResources().getString(R.string.shop_selector_title) : shopName);
                this.shopAddressText.setVisibility(addressVisibility);
                this.shopAddressText.setText(address);
                this.deliveryChip.setVisibility(deliveryVisibility);
                this.pickupChip.setVisibility(pickupVisibility);
                // A null thumbnail URL is still passed on, so the image adapter decides what an
                // absent image looks like.
                ImageBindings.setImage(this.shopImage, thumbUrl);
            }
            // 0x80 is set only by invalidateAll, so the tip text is written on the first pass and
            // after each full invalidation, never on ordinary data changes.
            if((dirtyFlags & 0x80L) != 0L) {
                TextBindingAdapter.setText(this.shopTipText, this.shopTipText.getResources().getString(R.string.shop_tip));
            }
            if((dirtyFlags & 0xc4L) != 0L) {
                // The same paging state object feeds the root state adapter, the error layout, the
                // empty page and the progress bar, keeping the four consistent.
                StateBindingAdapters.setRootState(this.mboundView10, pagingState);
                this.errorListLayout.setViewState(pagingState);
                this.errorListLayout.setIndex(errorVisibility);
                this.emptyPageLayout.setVisibility(emptyViewVisibility);
                StateBindingAdapters.setProgressState(this.mboundView9, pagingState);
            }
            // Background tint lists need API 21, so below that level only the text color changes.
            if((dirtyFlags & 0xe0L) != 0L) {
                if(getBuildSdkInt() >= 21) {
                    this.deliveryChip.setBackgroundTintList(ColorStateList.valueOf(deliveryTintColor));
                }
                this.deliveryChip.setTextColor(deliveryTextColor);
            }
            if((dirtyFlags & 0xc8L) != 0L) {
                if(getBuildSdkInt() >= 21) {
                    this.pickupChip.setBackgroundTintList(ColorStateList.valueOf(pickupTintColor));
                }
                this.pickupChip.setTextColor(pickupTextColor);
            }
            // The schedule is redrawn on shop, business info, view model or full invalidation
            // changes; the weekday is read afresh each time it runs.
            if((dirtyFlags & 0xd1L) != 0L) {
                setScheduleText(this.scheduleText, shop, isDeliveryConfigEnabled, isWorkingHoursVisible);
            }
            // Included bindings are executed on every pass, even when none of this binding's own
            // bits were set.
            executeBindingsOn(errorListLayout);
            executeBindingsOn(emptyPageLayout);
        } catch (Throwable thrown) {
            // Checked exceptions, such as the ParseException from the schedule helpers, leave the
            // method unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Day indexes: 0 = Monday ... 6 = Sunday, 7 = Monday-Friday range, 8 = Saturday-Sunday range.
    private static void setScheduleText(TextView view, Shop shop, boolean isScheduleEnabled, boolean isTwelveHourFormat) throws ParseException {
        // Takes the pre-order entries from the shop's permissions; a null shop or permissions
        // gives a null list, which shows the round-the-clock text when schedules are enabled.
        ShopInfo info;
        List<ShopPreOrderSchedule> days;
        if(shop != null && (info = shop.permissions) != null) {
            days = info.preOrderSchedule;
        } else {
            days = null;
        }
        int today;
        // Maps Calendar's weekday to the 0 to 6 index; Sunday falls into the default branch, so
        // today is always in range 0 to 6.
        switch(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                today = 0;
                break;
            case Calendar.TUESDAY:
                today = 1;
                break;
            case Calendar.WEDNESDAY:
                today = 2;
                break;
            case Calendar.THURSDAY:
                today = 3;
                break;
            case Calendar.FRIDAY:
                today = 4;
                break;
            case Calendar.SATURDAY:
                today = 5;
                break;
            default:
                today = 6;
                break;
        }
        // All three lookups run before the branch choice, so a malformed entry list is searched
        // even when schedules are disabled.
        ShopPreOrderSchedule todaySchedule = findDay(days, today);
        ShopPreOrderSchedule weekdaysSchedule = findDay(days, 7);
        ShopPreOrderSchedule weekendSchedule = findDay(days, 8);
        // With schedules disabled the line shows shop.schedule as given, or null when there is no
        // shop.
        if(!isScheduleEnabled) {
            view.setText(shop != null ? shop.schedule : null);
        } else if(days == null) {
            view.setText(view.getContext().getString(R.string.dlp_schedule_round_the_clock));
        } else if(today >= 0 && today < 5) {
            view.setText(formatDaySchedule(view, todaySchedule, weekdaysSchedule, R.string.dlp_week_days_mon_fri, isTwelveHourFormat));
        } else if(5 <= today && today < 7) {
            view.setText(formatDaySchedule(view, todaySchedule, weekendSchedule, R.string.dlp_week_days_sat_sun, isTwelveHourFormat));
        }
    }

    // Uses today's hours, else the hours of the whole range with its title, else "closed".
    private static String formatDaySchedule(TextView view, ShopPreOrderSchedule todaySchedule, ShopPreOrderSchedule rangeSchedule, int rangeTitleRes, boolean isTwelveHourFormat) throws ParseException {
        // Today's own entry wins over the range entry when both exist.
        if(todaySchedule == null) {
            Context context = view.getContext();
            // With no entry for today but a range entry, the range title is prefixed; with
            // neither, the closed text is returned.
            if(rangeSchedule != null) {
                String rangeTitle = context.getString(rangeTitleRes);
                String closeTime = formatTime(rangeSchedule.getTimeUntil(), isTwelveHourFormat);
                String openTime = formatTime(rangeSchedule.getTimeFrom(), isTwelveHourFormat);
                return new StringBuilder().append(rangeTitle).append(" ").append(openTime).append(" - ").append(closeTime).toString();
            }
            return context.getString(R.string.shop_closed);
        }
        // Times are formatted closing first, then opening, so an unparseable closing time raises
        // before the opening time is checked.
        String closeTime = formatTime(todaySchedule.getTimeUntil(), isTwelveHourFormat);
        String openTime = formatTime(todaySchedule.getTimeFrom(), isTwelveHourFormat);
        return new StringBuilder().append(openTime).append(" - ").append(closeTime).toString();
    }

    /**
     * Reformats a 24-hour "HH:mm" time, for example "14:30" becomes "02:30 PM" in 12-hour mode
     * under an English default locale, or stays "14:30" in 24-hour mode.
     */
    private static String formatTime(String time, boolean isTwelveHourFormat) throws ParseException {
        SimpleDateFormat outputFormat = new SimpleDateFormat(isTwelveHourFormat ? "hh:mm a" : "HH:mm");
        // Input that does not start with an hour and minute in that pattern throws ParseException,
        // which reaches executeBindings unchecked.
        Date date = new SimpleDateFormat("HH:mm").parse(time);
        return String.valueOf(date != null ? outputFormat.format(date) : null);
    }

    /**
     * Returns the first entry whose weekDay equals the index, so a duplicate index later in the
     * list is ignored.
     */
    private static ShopPreOrderSchedule findDay(List<ShopPreOrderSchedule> days, int day) {
        // A null list yields null, which callers treat the same as a missing day.
        if(days == null) {
            return null;
        }
        for(ShopPreOrderSchedule scheduleDay : days) {
            if(scheduleDay.getWeekDay() == day) {
                return scheduleDay;
            }
        }
        return null;
    }

    /**
     * Reports pending work if any own dirty bit is set or either included layout still has
     * unexecuted changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the included layouts are asked outside the lock.
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }
        if(errorListLayout.hasPendingBindings()) {
            return true;
        }
        if(emptyPageLayout.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Replaces every dirty bit with 0x80, which lies inside every mask used in executeBindings, so
     * the next pass recomputes and writes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        // The included layouts are invalidated as well, so their next execution redraws them in
        // full.
        errorListLayout.invalidateAll();
        emptyPageLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only variable id 8, the view model; any other id returns false so the caller knows
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if(8 == variableId) {
            RubricsFragmentVM viewModel = (RubricsFragmentVM) variable;
            // Observes the view model under local id 6, matching the case in onFieldChange.
            updateRegistration(6, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            // Marking 0x40 makes every LiveData section re-read from the new view model and
            // re-register its observer.
            notifyPropertyChanged(8);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 5 are the LiveData registrations made in executeBindings and 6 is the
        // view model; any other id is ignored.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelShop((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCartInfo((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPagingUiState((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefreshing((androidx.lifecycle.u_2) object, fieldId);
            case 4 :
                return onChangeViewModelBusinessInfo((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsInitialLoading((androidx.lifecycle.u_2) object, fieldId);
            case 6 :
                return onChangeViewModel((RubricsFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its source's dirty bit only for field id 0, the whole-value change;
     * returning true tells the base class a rebind is needed.
     */
    private boolean onChangeViewModelShop(LiveData ViewModelShop, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartInfo(LiveData ViewModelCartInfo, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPagingUiState(LiveData ViewModelPagingUiState, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.lifecycle.u_2 ViewModelIsRefreshing, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessInfo(LiveData ViewModelBusinessInfo, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInitialLoading(androidx.lifecycle.u_2 ViewModelIsInitialLoading, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RubricsFragmentVM ViewModel, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to both included layouts, so their LiveData observations follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorListLayout.setLifecycleOwner(lifecycleOwner);
        this.emptyPageLayout.setLifecycleOwner(lifecycleOwner);
    }

    // Rethrows checked parse errors from the schedule formatting without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is rethrown as is
        // and the declared return value is never produced.
        throw (T) thrown;
    }
}
