/*
 * Binds a home screen's views to a fragment and its view model: shop name, address and banner
 * images, cart and pre-order info, the consumer's balance, name and guest state, the paging load
 * state and a reservation time list. Setting the fragment or the view model, or a change in any
 * observed input, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags, recomputes only the values whose input bits are set, and writes them into
 * views under the same masks. Observer slots 0–6 (shop, paging state, rank twice, guest flag,
 * empty-page stub, view model) map to bits 0x1–0x40, the fragment uses 0x80 and invalidateAll uses
 * 0x100. An error stub and an empty-page stub are included layouts with their own bindings, and
 * each pass ends by rebinding them.
 */
package app.databinding.filter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.u_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import card.CardDetails;

import decorations.SpacingItemDecoration;

import eightbitlab.com.blurview.BlurView;

import java.util.Calendar;
import java.util.List;

import kotlin.reflect.p_2;

import app.model.Shop;

import statebinding.StateBindingAdapters;

import app.state.PagingUiState;

import binding.LayoutStubEmptyPageBindingImpl;
import binding.LayoutStubErrorListBinding;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.home.HomeFragmentVM;
import ua.com.wl.presentation.views.adapters.ReservationTimeAdapter;
import ua.com.wl.presentation.views.binding.ViewFlipperBindings;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;
import ua.com.wl.presentation.views.helpers.recycler_view.managers.PercentLinearLayoutManager;

/**
 * Holds the views of the home layout and decides, from dirty bits, which of them to refresh on
 * each binding pass.
 */
public class FragmentHomeBinding extends DataBindingBase {

    /**
     * Describes the one include point: the view at slot 15 holds two stub layouts, whose bindings
     * land in slots 22 and 23.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slots in the 45-entry bindings array,
     * so mapBindings still finds them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits. Input bits are 0x1 shop, 0x2 paging state, 0x4 and 0x8 rank, 0x10 guest
     * flag, 0x20 empty-page stub, 0x40 view model, 0x80 fragment and 0x100 full invalidate. Higher
     * bits are set during a pass to record which branch a computed condition took. The initial -1
     * is replaced by 0x100 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Views and the error-stub binding held directly by this class, taken from bindings slots 1,
     * 22, 16, 2, 3, 4 and 7; the rest are passed to the super constructor.
     */
    public final FrameLayout frameContainer;
    public final LayoutStubErrorListBinding stubErrorList;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat consumerInfoLayout;
    public final MaterialTextView consumerNameTextView;
    public final ConstraintLayout consumerDetailsLayout;
    public final MaterialTextView consumerPointsTextView;

    static {
        // The size 45 matches the bindings array size that mapBindings is given in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // The FrameLayout at slot 15 hosts the error-list stub at slot 22 and the empty-page stub
        // at slot 23.
        sIncludes.setIncludes(15, new String[]{"layout_stub_error_list", "layout_stub_empty_page"}, new int[]{22, 23}, new int[]{ua.com.wl.dongustavo.R.layout.layout_stub_error_list, ua.com.wl.dongustavo.R.layout.layout_stub_empty_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.scroll_view, 24);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.consumer_layout, 25);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.rank_title_text_view, 26);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.balance_layout, 27);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.shops_layout, 28);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.shops_image_view, 29);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.blurView, 30);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.book_button, 31);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.social_projects_layout, 32);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.social_projects_text_view, 33);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.social_projects_more_text_view, 34);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.news_feed_layout, 35);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.news_feed_text_view, 36);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.news_feed_more_text_view, 37);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.novelties_layout, 38);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.novelties_text_view, 39);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.novelties_more_text_view, 40);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.novelty_offers_layout, 41);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.promotions_text_view, 42);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.promotions_more_text_view, 43);
        sViewsWithIds.put(ua.com.wl.dongustavo.R.id.cart_space_view, 44);
    }

    /**
     * Inflated-view entry point: mapBindings walks the view tree and fills a 45-slot array with
     * the views, id-only views and included bindings, which the private constructor then casts.
     */
    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 45, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed to super matches the seven observer slots 0–6 that onFieldChange switches on;
     * every cast index must agree with the slot layout in sIncludes and sViewsWithIds.
     */
    private FragmentHomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 7
                , (MaterialCardView) bindings[27]
                , (BlurView) bindings[30]
                , (MaterialButton) bindings[31]
                , (MaterialCardView) bindings[11]
                , (View) bindings[44]
                , (MaterialCardView) bindings[25]
                , (LinearLayoutCompat) bindings[17]
                , (MaterialTextView) bindings[9]
                , (MaterialTextView) bindings[8]
                , (MaterialTextView) bindings[10]
                , (LinearLayoutCompat) bindings[35]
                , (MaterialTextView) bindings[37]
                , (RecyclerView) bindings[19]
                , (MaterialTextView) bindings[36]
                , (LinearLayoutCompat) bindings[38]
                , (MaterialTextView) bindings[40]
                , (RecyclerView) bindings[20]
                , (MaterialTextView) bindings[39]
                , (LinearLayoutCompat) bindings[41]
                , (MaterialTextView) bindings[14]
                , (MaterialTextView) bindings[43]
                , (RecyclerView) bindings[21]
                , (MaterialTextView) bindings[42]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[26]
                , (ProgressWheel) bindings[5]
                , (NestedScrollView) bindings[24]
                , (AdapterViewFlipper) bindings[12]
                , (AppCompatImageView) bindings[29]
                , (ConstraintLayout) bindings[28]
                , (LinearLayoutCompat) bindings[32]
                , (MaterialTextView) bindings[34]
                , (RecyclerView) bindings[18]
                , (MaterialTextView) bindings[33]
                , (LayoutStubEmptyPageBindingImpl) bindings[23]
                , (SwipeRefreshLayout) bindings[0]
                , (RecyclerView) bindings[13]
        );
        // Clears the layout tag that mapBindings used to locate each bound view, so the tags are
        // free for other uses.
        this.infoCardView.setTag(null);
        this.contentLayout.setTag(null);
        this.currentShopTextView.setTag(null);
        this.shopTipTextView.setTag(null);
        this.shopAddressTextView.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        ((FrameLayout) bindings[15]).setTag(null);
        this.stubErrorList = (LayoutStubErrorListBinding) bindings[22];
        // Registers the included error-stub binding as a child of this binding.
        setContainedBinding(this.stubErrorList);
        this.progressBar = (ProgressBar) bindings[16];
        this.progressBar.setTag(null);
        this.consumerInfoLayout = (LinearLayoutCompat) bindings[2];
        this.consumerInfoLayout.setTag(null);
        this.consumerNameTextView = (MaterialTextView) bindings[3];
        this.consumerNameTextView.setTag(null);
        this.consumerDetailsLayout = (ConstraintLayout) bindings[4];
        this.consumerDetailsLayout.setTag(null);
        this.consumerPointsTextView = (MaterialTextView) bindings[7];
        this.consumerPointsTextView.setTag(null);
        this.newsFeedRecyclerView.setTag(null);
        this.noveltiesRecyclerView.setTag(null);
        this.offersInfoTextView.setTag(null);
        this.promotionsRecyclerView.setTag(null);
        this.userNameTextView.setTag(null);
        this.progressWheel.setTag(null);
        this.bannerViewFlipper.setTag(null);
        this.socialProjectsRecyclerView.setTag(null);
        setContainedBinding(this.stubEmptyPage);
        this.swipeRefreshLayout.setTag(null);
        this.reservationTimeRecyclerView.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so a lookup from the view
        // returns this instance.
        view.setTag(ua.com.wl.dongustavo.R.id.dataBinding, this);
        // Schedules the first full pass, because 0x100 is part of every input mask.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock: a change that arrives while views are being updated
        // sets fresh bits and triggers another pass instead of being wiped by this one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        HomeFragment fragment = mFragment;
        HomeFragmentVM viewModel = mViewModel;

        // Locals start at neutral values (null, false, 0). They are only written to views under
        // the same mask that computed them, so a default is never shown in place of a computed
        // value.
        ReservationTimeAdapter reservationTimeAdapter = null;
        // The adapter is fetched when the shop, view model, fragment or full bit is set, the same
        // mask that later decides whether the reservation list is rebound.
        if ((dirtyFlags & 0x1c1L) != 0L && fragment != null) {
            reservationTimeAdapter = fragment.getReservationTimeAdapter();
        }

        float progressValue = 0.0F;
        boolean cartAvailable = false;
        boolean accountIsNull = false;
        boolean accountIsNotNull = false;
        int errorStubVisibility = 0;
        int shopSortIndex = 0;
        int offersInfoVisibility = 0;
        boolean notGuest = false;
        PagingUiState errorState = null;
        int frameContainerVisibility = 0;
        float balance = 0.0F;
        int shopAddressVisibility = 0;
        boolean isGuest = false;
        String shopName = null;
        String shopAddress = null;
        List<String> shopImageUrls = null;
        String balanceText = null;
        String shopLogoUrl = null;
        LiveData<CardDetails> accountLiveData = null;
        CardDetails account = null;
        String consumerPointsText = null;
        String consumerName = null;
        Configurator configurator = null;
        Shop shop = null;

        // 0x1df covers every input bit except 0x20, so a pass triggered only by the empty-page
        // stub skips all value work and just rebinds the children at the end.
        if ((dirtyFlags & 0x1dfL) != 0L) {

            // 0x1c5 adds the rank bit 0x4 to the shop inputs because cart availability, computed
            // here, feeds the info card together with the account.
            if ((dirtyFlags & 0x1c5L) != 0L) {

                LiveData<Shop> shopLiveData = null;
                if (viewModel != null) {
                    shopLiveData = viewModel.shop;
                }
                // Slot 0 observes the shop LiveData; registering null drops any earlier
                // observation, so swapping the view model moves the listener.
                updateLiveDataRegistration(0, shopLiveData);

                if (shopLiveData != null) {
                    shop = shopLiveData.getValue();
                }

                // Shop text, image and address values depend only on the shop, the view model or a
                // full invalidate (0x141).
                if ((dirtyFlags & 0x141L) != 0L) {

                    if (shop != null) {
                        shopAddress = shop.address;
                        shopImageUrls = shop.thumbPhotoUrls;
                        shopLogoUrl = shop.thumbLogoUrl;
                        shopName = shop.name;
                        shopSortIndex = shop.sortIndex;
                    }
                    // TextUtils.isEmpty treats null and "" alike, so a missing shop or blank
                    // address hides the address view (8) and a non-empty one shows it (0).
                    boolean hasAddress = !TextUtils.isEmpty(shopAddress);
                    if ((dirtyFlags & 0x141L) != 0L) {
                        dirtyFlags |= hasAddress ? 16777216L : 8388608L;
                    }
                    shopAddressVisibility = hasAddress ? 0 : 8;
                }

                if ((dirtyFlags & 0x145L) != 0L) {

                    // A null shop gives a null cartInfo, which makes cartAvailable false and hides
                    // the info card further down.
                    BookingParams cartInfo = shop != null ? shop.cartInfo : null;
                    if ((dirtyFlags & 0x141L) != 0L) {


                        // safeUnbox turns a null isPreOrderedExists into false, so the offers info
                        // text is hidden unless the flag is explicitly true.
                        boolean pageVisible = ViewDataBinding.safeUnbox(cartInfo != null ? cartInfo.isPreOrderedExists : null);
                        if ((dirtyFlags & 0x141L) != 0L) {
                            dirtyFlags |= pageVisible ? 17179869184L : 8589934592L;
                        }
                        offersInfoVisibility = pageVisible ? 0 : 8;
                    }
                    // Branch bit 0x40000000 records cart availability; the account checks and the
                    // info card logic read it later in the same pass.
                    cartAvailable = cartInfo != null;
                    if ((dirtyFlags & 0x145L) != 0L) {
                        if (cartAvailable) {
                            dirtyFlags |= 0x40000000L;
                        } else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                }
            }

            // Paging state drives the content, error stub, progress bar and refresh indicator
            // together (0x142).
            if ((dirtyFlags & 0x142L) != 0L) {

                LiveData errorLiveData = null;
                if (viewModel != null) {
                    // Wraps the view model's paging state flow in a LiveData so it can be watched
                    // in slot 1, where a change sets 0x2.
                    errorLiveData = FlowLiveDataConversions.asLiveData(viewModel.pagingState, p_2.S(viewModel));
                }
                updateLiveDataRegistration(1, errorLiveData);

                if (errorLiveData != null) {
                    errorState = (PagingUiState) errorLiveData.getValue();
                }
                boolean hasError = false;
                if (errorState != null) {
                    // Only the Failure state shows the error stub; any other state, or no state
                    // yet, leaves it hidden.
                    hasError = errorState instanceof PagingUiState.Failure;
                }
                if ((dirtyFlags & 0x142L) != 0L) {
                    dirtyFlags |= hasError ? 67108864L : 33554432L;
                }
                errorStubVisibility = hasError ? 0 : 8;
            }

            // 0x154 groups the account (rank), guest flag, view model and full bits, the inputs of
            // the consumer details, consumer info, user name and progress wheel.
            if ((dirtyFlags & 0x154L) != 0L) {

                LiveData isGuestLiveData = null;
                if (viewModel != null) {
                    accountLiveData = viewModel.rank;
                    isGuestLiveData = viewModel.loginWithoutRegistration;
                }
                updateLiveDataRegistration(2, accountLiveData);
                // Slot 4 watches the guest flag, so a login-mode change sets 0x10.
                updateLiveDataRegistration(4, isGuestLiveData);

                if (accountLiveData != null) {
                    account = accountLiveData.getValue();
                }
                Boolean isGuestValue = isGuestLiveData != null ? (Boolean) isGuestLiveData.getValue() : null;

                accountIsNull = account == null;
                accountIsNotNull = account != null;
                // A null guest flag unboxes to false, so an unknown mode counts as not a guest.
                isGuest = ViewDataBinding.safeUnbox(isGuestValue);
                if ((dirtyFlags & 0x154L) != 0L) {
                    if (accountIsNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Runs only if the cart block above already set 0x40000000 in this pass; bit
                // 0x80000 then means cart available and account present, which gates the
                // blocked-status check.
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    if (accountIsNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // Bit 0x200 (account null) is what the showConsumerDetails line after this block
                // reads.
                if ((dirtyFlags & 0x154L) != 0L) {
                    if (accountIsNotNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Bits 0x1000 and 0x10000000 mark a non-guest, which makes the block after this
                // one load the user's name and balance.
                notGuest = !isGuest;
                if ((dirtyFlags & 0x154L) != 0L) {
                    if (notGuest) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x144L) != 0L) {
                    if (account != null) {
                        balance = ViewDataBinding.safeUnbox(account.bonusesBalance);
                    }
                    // The balance is formatted through a string resource. With no account it stays
                    // 0, so the wheel text still shows a formatted zero.
                    balanceText = progressWheel.getResources().getString(ua.com.wl.dongustavo.R.string.format_double_non_decimals, Float.valueOf(balance));
                }
            }

            // Slot 3 watches the same rank LiveData as slot 2, so the name and points text rebind
            // under their own bit 0x8.
            if ((dirtyFlags & 0x148L) != 0L) {

                LiveData<CardDetails> consumerLiveData = null;
                if (viewModel != null) {
                    consumerLiveData = viewModel.rank;
                }
                updateLiveDataRegistration(3, consumerLiveData);

                CardDetails consumer = null;
                if (consumerLiveData != null) {
                    consumer = consumerLiveData.getValue();
                }
                Long consumerPoints = null;
                if (consumer != null) {
                    consumerPoints = consumer.bonusesBalance;
                    consumerName = consumer.getFullName();
                }
                // safeUnbox turns a missing balance into 0, so a null consumer shows "0" points
                // while the name stays null.
                consumerPointsText = Long.toString(ViewDataBinding.safeUnbox(consumerPoints));
            }

            if ((dirtyFlags & 0x1c1L) != 0L) {
                // The configurator is read whenever the reservation list may rebind (0x1c1),
                // because the schedule settings come from it.
                configurator = viewModel != null ? viewModel.configurator : null;
                if ((dirtyFlags & 0x140L) != 0L) {
                    // A missing configurator counts as single-branch, which hides the frame
                    // container.
                    boolean isMultiBranchMode = configurator != null ? configurator.isMultiBranchMode() : false;
                    if ((dirtyFlags & 0x140L) != 0L) {
                        dirtyFlags |= isMultiBranchMode ? 65536L : 32768L;
                    }
                    frameContainerVisibility = isMultiBranchMode ? 0 : 8;
                }
            }
        }

        // A guest with no account still sees consumer details: 0x200 is set only when the account
        // is null.
        boolean showConsumerDetails = (dirtyFlags & 0x200L) != 0L && isGuest;

        String userName = null;
        // Runs for a non-guest (0x1000, 0x10000000) or when a cart is available (0x40000000). It
        // re-reads the account, because these bits can be set when the earlier account block did
        // not fetch it.
        if ((dirtyFlags & 0x50001000L) != 0L) {

            if (viewModel != null) {
                accountLiveData = viewModel.rank;
            }
            updateLiveDataRegistration(2, accountLiveData);

            if (accountLiveData != null) {
                account = accountLiveData.getValue();
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                accountIsNull = account == null;
                if ((dirtyFlags & 0x154L) != 0L) {
                    dirtyFlags |= accountIsNull ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    if (accountIsNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            // The balance for the progress wheel comes from the account only for non-guests;
            // guests keep 0.
            if ((dirtyFlags & 0x10000000L) != 0L && account != null) {
                balance = ViewDataBinding.safeUnbox(account.bonusesBalance);
            }
            if ((dirtyFlags & 0x1000L) != 0L && account != null) {
                userName = account.getFullName();
            }
        }

        int consumerDetailsVisibility;
        // Worked cases: account present gives details visible (0). No account and guest gives
        // visible through 0x200. No account and not a guest gives hidden (8).
        if ((dirtyFlags & 0x154L) != 0L) {
            if (accountIsNotNull) {
                showConsumerDetails = true;
            }
            // Guests see the demo user label instead of their name and an empty progress wheel.
            if (!notGuest) {
                userName = userNameTextView.getResources().getString(ua.com.wl.dongustavo.R.string.authentication_login_without_registration_demo_user);
            }
            if (notGuest) {
                progressValue = balance;
            }
            if ((dirtyFlags & 0x154L) != 0L) {
                dirtyFlags |= showConsumerDetails ? 4294967296L : 2147483648L;
            }
            consumerDetailsVisibility = showConsumerDetails ? 0 : 8;
        } else {
            consumerDetailsVisibility = 0;
            progressValue = 0.0F;
            userName = null;
        }

        int consumerInfoVisibility;
        if ((dirtyFlags & 0x154L) != 0L) {
            // The consumer info layout is only shown to a registered user without an account yet.
            if (!accountIsNull) {
                notGuest = false;
            }
            if ((dirtyFlags & 0x154L) != 0L) {
                dirtyFlags |= notGuest ? 262144L : 131072L;
            }
            // Example: a non-guest with no account gives 0 (visible). A guest, or anyone with an
            // account, gives 8.
            consumerInfoVisibility = notGuest ? 0 : 8;
        } else {
            consumerInfoVisibility = 0;
        }

        boolean showInfoCard;
        // With a cart and an account, the card shows for any status except "BLOCKED"; without
        // 0x80000 it starts as hidden.
        if ((dirtyFlags & 0x80000L) != 0L) {
            showInfoCard = account != null && !"BLOCKED".equals(account.status);
        } else {
            showInfoCard = false;
        }
        // A cart with no account forces the card on. Without a cart it is forced off, whatever the
        // status check gave.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (accountIsNull) {
                showInfoCard = true;
            }
        } else {
            showInfoCard = false;
        }

        int infoCardVisibility;
        // The last gate: no cartInfo always hides the card, so the three cases are no cart gives
        // 8, cart with null or non-blocked account gives 0, and cart with a blocked account gives
        // 8.
        if ((dirtyFlags & 0x145L) != 0L) {
            if (!cartAvailable) {
                showInfoCard = false;
            }
            if ((dirtyFlags & 0x145L) != 0L) {
                dirtyFlags |= showInfoCard ? 4194304L : 2097152L;
            }
            infoCardVisibility = showInfoCard ? 0 : 8;
        } else {
            infoCardVisibility = 0;
        }

        if ((dirtyFlags & 0x145L) != 0L) {
            infoCardView.setVisibility(infoCardVisibility);
        }

        if ((dirtyFlags & 0x142L) != 0L) {
            // All four views take the same paging state, so loading, error and content switch
            // together.
            StateBindingAdapters.setContentVisibility(contentLayout, errorState);
            stubErrorList.setViewState(errorState);
            stubErrorList.getRoot().setVisibility(errorStubVisibility);
            StateBindingAdapters.setProgressVisibility(progressBar, errorState);
            StateBindingAdapters.setRefreshing(swipeRefreshLayout, errorState);
        }

        if ((dirtyFlags & 0x141L) != 0L) {
            // A null shop name falls back to the selector title resource.
            currentShopTextView.setText(shopName != null ? shopName : currentShopTextView.getResources().getString(ua.com.wl.dongustavo.R.string.shop_selector_title));
            shopAddressTextView.setVisibility(shopAddressVisibility);
            shopAddressTextView.setText(shopAddress);
            offersInfoTextView.setVisibility(offersInfoVisibility);
            // With no shop, nulls and a sort index of 0 are passed to the banner binding.
            ViewFlipperBindings.bindImages(bannerViewFlipper, shopImageUrls, shopLogoUrl, shopSortIndex);
        }

        // Only invalidateAll sets 0x100, so this one-time list setup runs on a full invalidate and
        // not on data changes.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextViewBindingAdapter.setText(shopTipTextView, shopTipTextView.getResources().getString(ua.com.wl.dongustavo.R.string.shop_tip));

            float newsFeedStart = newsFeedRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_0);
            float newsFeedTop = newsFeedRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_0);
            float newsFeedSpacing = newsFeedRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_4);
            // Spacing values come from dimension resources truncated to whole pixels by the int
            // casts.
            newsFeedRecyclerView.addItemDecoration(new SpacingItemDecoration((int) newsFeedStart, (int) newsFeedTop, (int) newsFeedSpacing));
            Context newsFeedContext = newsFeedRecyclerView.getContext();
            // Orientation 0 is horizontal and false means not reversed. Nested scrolling is turned
            // off so the list does not take part in the outer scroll view's nested scrolling.
            newsFeedRecyclerView.setLayoutManager(new PercentLinearLayoutManager(newsFeedContext, 0, false, 0.85));
            newsFeedRecyclerView.setNestedScrollingEnabled(false);

            float noveltiesStart = noveltiesRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_0);
            float noveltiesTop = noveltiesRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_0);
            float noveltiesSpacing = noveltiesRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_7);
            // Novelties use a wider item gap and a different size ratio than the news feed; the
            // other settings match.
            noveltiesRecyclerView.addItemDecoration(new SpacingItemDecoration((int) noveltiesStart, (int) noveltiesTop, (int) noveltiesSpacing));
            Context noveltiesContext = noveltiesRecyclerView.getContext();
            noveltiesRecyclerView.setLayoutManager(new PercentLinearLayoutManager(noveltiesContext, 0, false, 0.9));
            noveltiesRecyclerView.setNestedScrollingEnabled(false);

            float promotionsStart = promotionsRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_0);
            float promotionsTop = promotionsRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_0);
            float promotionsSpacing = promotionsRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_4);
            promotionsRecyclerView.addItemDecoration(new SpacingItemDecoration((int) promotionsStart, (int) promotionsTop, (int) promotionsSpacing));
            Context promotionsContext = promotionsRecyclerView.getContext();
            promotionsRecyclerView.setLayoutManager(new PercentLinearLayoutManager(promotionsContext, 0, false, 0.85));
            promotionsRecyclerView.setNestedScrollingEnabled(false);

            float socialProjectsStart = socialProjectsRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_0);
            float socialProjectsTop = socialProjectsRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_0);
            float socialProjectsSpacing = socialProjectsRecyclerView.getResources().getDimension(ua.com.wl.dongustavo.R.dimen.unit_dp_4);
            socialProjectsRecyclerView.addItemDecoration(new SpacingItemDecoration((int) socialProjectsStart, (int) socialProjectsTop, (int) socialProjectsSpacing));
            Context socialProjectsContext = socialProjectsRecyclerView.getContext();
            socialProjectsRecyclerView.setLayoutManager(new PercentLinearLayoutManager(socialProjectsContext, 0, false, 0.9));
            socialProjectsRecyclerView.setNestedScrollingEnabled(false);
        }

        // The frame container only reacts to the view model or a full invalidate, since
        // multi-branch mode comes from the configurator alone.
        if ((dirtyFlags & 0x140L) != 0L) {
            frameContainer.setVisibility(frameContainerVisibility);
        }

        if ((dirtyFlags & 0x154L) != 0L) {
            consumerInfoLayout.setVisibility(consumerInfoVisibility);
            consumerDetailsLayout.setVisibility(consumerDetailsVisibility);
            TextViewBindingAdapter.setText(userNameTextView, userName);
            // A guest gets progress 0 here because progressValue was only set from the balance for
            // non-guests.
            progressWheel.setProgressValue(progressValue);
        }

        if ((dirtyFlags & 0x148L) != 0L) {
            TextViewBindingAdapter.setText(consumerNameTextView, consumerName);
            TextViewBindingAdapter.setText(consumerPointsTextView, consumerPointsText);
        }

        // The wheel's text follows the formatted balance from the 0x144 block, separate from its
        // progress value.
        if ((dirtyFlags & 0x144L) != 0L) {
            progressWheel.setText(balanceText);
        }

        if ((dirtyFlags & 0x1c1L) != 0L) {
            RecyclerView recyclerView = reservationTimeRecyclerView;
            // The adapter is set even when the shop is null, so the list can be bound to a
            // fragment before shop data arrives. Items and visibility only change once a shop is
            // present.
            recyclerView.setAdapter(reservationTimeAdapter);
            if (shop != null) {
                List list = com.facebook.internal.e_2.c(shop, configurator.getScheduleSettings(), true);
                if (reservationTimeAdapter != null) {
                    reservationTimeAdapter.setItems(list, false);
                }
                // Shown only when the shop is open now and there are times to pick.
                recyclerView.setVisibility(com.facebook.internal.e_2.m(shop, Calendar.getInstance().getTimeInMillis())
                        && !list.isEmpty() ? 0 : 8);
            }
        }

        // Rebinds the included stubs last, after this layout's own views are updated.
        executeBindingsOn(stubErrorList);
        executeBindingsOn(stubEmptyPage);
    }

    /**
     * Reports pending work if this binding or either included stub has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (stubErrorList.hasPendingBindings()) {
            return true;
        }
        if (stubEmptyPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: each input mask includes 0x100, so this one bit recomputes
            // everything and any older bits are redundant.
            mDirtyFlags = 256l;
        }
        // Children are invalidated too, so the stubs fully rebind with this layout.
        stubErrorList.invalidateAll();
        stubEmptyPage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        if (2 == variableId) {
            mFragment = (HomeFragment) variableValue;
            synchronized (this) {
                mDirtyFlags |= 128l;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (8 == variableId) {
            HomeFragmentVM vm = (HomeFragmentVM) variableValue;
            // Slot 6 watches the view model object itself, so its whole-object change
            // notifications set 0x40.
            updateRegistration(6, vm);
            mViewModel = vm;
            synchronized (this) {
                mDirtyFlags |= 64l;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // The owner is passed on to both stubs so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(owner);

        stubErrorList.setLifecycleOwner(owner);
        stubEmptyPage.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int index, Object object, int index2) {
        switch (index) {
            case 0:
                return onChangeShopLiveData((LiveData<Shop>) object, index2);
            case 1:
                return onChangeErrorLiveData((LiveData<PagingUiState>) object, index2);
            case 2:
                return onChangeAccountLiveData((LiveData<CardDetails>) object, index2);
            case 3:
                return onChangeConsumerLiveData((LiveData<CardDetails>) object, index2);
            case 4:
                return onChangeAccountIsGuestLiveData((u_2) object, index2);
            case 5:
                return onChangeStubEmptyPage((LayoutStubEmptyPageBindingImpl) object, index2);
            case 6:
                return onChangeViewModel((HomeFragmentVM) object, index2);
        }
        return false;
    }

    /**
     * Each handler ORs its slot's bit and returns true to request a rebind. Any other property id
     * returns false and triggers nothing.
     */
    private boolean onChangeShopLiveData(LiveData<Shop> shopLiveData, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorLiveData(LiveData<PagingUiState> errorLiveData, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountLiveData(LiveData<CardDetails> accountLiveData, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConsumerLiveData(LiveData<CardDetails> consumerLiveData, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAccountIsGuestLiveData(u_2 accountIsGuestLiveData, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStubEmptyPage(LayoutStubEmptyPageBindingImpl stubEmptyPage, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(HomeFragmentVM viewModel, int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
}
