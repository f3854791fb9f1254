/*
 * Binds the card screen's views to a CardFragmentVM and keeps them current as its data changes.
 * The viewModel and five data sources it exposes are registered in observed slots 0–6, and a
 * change in any slot sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, recomputes only the values whose masks overlap them, and pushes the
 * results into the barcode image, blocked notice, balance button, refresh indicator and login
 * stub. invalidateAll sets the bit that every mask includes, so the first pass rebuilds
 * everything, including the shaped card backgrounds that are drawn only then.
 */
package binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textview.MaterialTextView;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import card.CardDetails;
import shape.CardCornerTreatment;
import app.state.ViewState;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dlp.data.store.proto.ShopDetails;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.auth.sign_up.MultiClickListener;
import ua.com.wl.presentation.screens.card.CardFragmentVM;
import ua.com.wl.presentation.views.adapters.ActionClickListener;
import ua.com.wl.presentation.views.binding.ImageBindings;

/**
 * Concrete binding over CardBindingBase, which supplies the view fields it passes to super and the
 * viewModel field; this class adds six views of its own and all the observation and binding logic.
 */
public class CardFragmentBinding2 extends CardBindingBase {

    /**
     * Describes the login stub layout included under the root view (index 0), whose binding
     * mapBindings places in array slot 18.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that carry no binding expressions to array slots 19–26, so mapBindings
     * still fills those slots for the super constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-work bits: 1 shop details, 2 view state, 4 card details, 8 show bonuses, 16 login
     * stub, 32 included binding, 64 viewModel, 128 full invalidation; executeBindings also sets
     * higher bits to pick branches. Read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    /**
     * Shown or hidden as the opposite of the login stub, whenever the stub's data is rebound.
     */
    @NonNull
    public final CoordinatorLayout cardMainLayout;

    /**
     * Shows the card's qrCode as plain text, the same value that is drawn into codeImage.
     */
    @NonNull
    public final MaterialTextView cardTitle;

    /**
     * Holds the currency icon, swapped when showBonuses changes.
     */
    @NonNull
    public final AppCompatImageView description;

    /**
     * Visible only while the card status is "BLOCKED".
     */
    @NonNull
    public final LinearLayoutCompat blockedLayout;

    /**
     * Visible only while the card is not blocked, so it and blockedLayout are never shown together
     * after a card rebind.
     */
    @NonNull
    public final NestedScrollView contentScroll;

    /**
     * Shows the hint under the code, chosen from the configured barcode format.
     */
    @NonNull
    public final MaterialTextView codeHint;

    static {
        // 27 is the length of the array mapBindings fills, one slot per view index 0–26.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"layout_stub_login_without_registration"}, new int[]{18}, new int[]{R.layout.layout_stub_login_without_registration});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 19–26 are what the super constructor receives for these ids; changing a slot
        // number here must be matched in the constructor's array reads.
        sparseIntArray.put(R.id.to_card_front_btn, 19);
        sparseIntArray.put(R.id.card_info_1, 20);
        sparseIntArray.put(R.id.card_info_2, 21);
        sparseIntArray.put(R.id.to_card_back_btn, 22);
        sparseIntArray.put(R.id.divider, 23);
        sparseIntArray.put(R.id.title_your_balance, 24);
        sparseIntArray.put(R.id.anim_view, 25);
        sparseIntArray.put(R.id.account_support_image_view, 26);
    }

    public CardFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the inflated tree once and returns the views indexed by slot, which
        // the private constructor then unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    private CardFragmentBinding2(DataBindingComponent bindingComponent, View view, Object[] array) {
        // 7 is the number of observed slots, matching cases 0–6 in onFieldChange; each array index
        // must match the type cast on it, or the cast fails at inflation.
        super(bindingComponent, view, 7, (AppCompatImageView) array[26], (MaterialTextView) array[17], (LottieAnimationView) array[25], (ConstraintLayout) array[4], (ConstraintLayout) array[11], (LinearLayoutCompat) array[8], (ConstraintLayout) array[5], (MaterialTextView) array[20], (MaterialTextView) array[21], (MaterialCardView) array[12], (AppCompatImageView) array[7], (MaterialDivider) array[23], (LayoutStubLoginBinding) array[18], (AppCompatImageView) array[6], (SwipeRefreshLayout) array[2], (MaterialTextView) array[24], (AppCompatImageView) array[22], (AppCompatImageView) array[19], (MaterialButton) array[15], (MaterialTextView) array[14]);
        // Every bit set until invalidateAll, at the end of this constructor, replaces the value
        // with 128.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate bound views, so they no longer carry
        // binding markers.
        this.consumerBlockedText.setTag(null);
        this.cardBackContent.setTag(null);
        this.cardFrontContent.setTag(null);
        this.cardLayerBack.setTag(null);
        this.cardLayerFront.setTag(null);
        this.actionCard.setTag(null);
        this.codeImage.setTag(null);
        // Registers the included stub binding as a child of this one, so it is rebound through
        // this binding.
        setContainedBinding(this.includeLayoutStubNotAuthorized);
        ((FrameLayout) array[0]).setTag(null);
        this.cardMainLayout = (CoordinatorLayout) array[1];
        this.cardMainLayout.setTag(null);
        this.cardTitle = (MaterialTextView) array[10];
        this.cardTitle.setTag(null);
        this.description = (AppCompatImageView) array[13];
        this.description.setTag(null);
        this.blockedLayout = (LinearLayoutCompat) array[16];
        this.blockedLayout.setTag(null);
        this.contentScroll = (NestedScrollView) array[3];
        this.contentScroll.setTag(null);
        this.codeHint = (MaterialTextView) array[9];
        this.codeHint.setTag(null);
        this.infoButton.setTag(null);
        this.refresh.setTag(null);
        this.transactionButton.setTag(null);
        this.transactionMessage.setTag(null);
        // Lets the binding be looked up from its root view.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first full pass, which also draws the static card backgrounds.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardFragmentVM vm = this.viewModel;
        // Non-zero when the viewModel was replaced or on a full pass; hint text and click
        // listeners depend only on this.
        long vmDirty = dirtyFlags & 0xc0L;
        String qrFormatName = vmDirty != 0L ? Configurator.BarcodeFormat.QR.name() : null;
        Configurator.BarcodeFormat barcodeFormat;
        String codeHintText;
        String contacts;
        int blockedVisibility;
        String cardCode;
        boolean refreshing;
        int contentVisibility;
        Drawable transactionDrawable;
        Drawable currencyDrawable;
        int stubVisibility;
        int mainVisibility;
        boolean bonusesShown;
        CardDetails cardDetails;
        // 0xdf covers every source bit except 32; when only the included binding changed, all
        // values take the defaults at the final else and no section below runs.
        if ((0xdfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc4L) != 0L) {
                // Example: a null vm or configurator gives a null barcodeFormat, so isQr is false
                // and the barcode hint is shown.
                Configurator configurator = vm != null ? vm.configurator : null;
                barcodeFormat = configurator != null ? configurator.getBarcodeFormat() : null;
                if (vmDirty != 0L) {
                    // both names come from the same enum constant, so the reference check is enough
                    boolean isQr = (barcodeFormat != null ? barcodeFormat.name() : null) == qrFormatName;
                    if (vmDirty != 0L) {
                        dirtyFlags |= isQr ? 2097152L : 1048576L;
                    }
                    Resources resources;
                    int titleRes;
                    if (isQr) {
                        resources = this.codeHint.getResources();
                        titleRes = R.string.card_title_under_qr;
                    } else {
                        resources = this.codeHint.getResources();
                        titleRes = R.string.card_title_under_barcode;
                    }
                    codeHintText = resources.getString(titleRes);
                } else {
                    codeHintText = null;
                }
            } else {
                codeHintText = null;
                barcodeFormat = null;
            }
            if ((dirtyFlags & 0xc1L) != 0L) {
                LiveData<ShopDetails> shopDetailsData = vm != null ? vm.shopDetails : null;
                // Slot 0 must match case 0 in onFieldChange so shop changes set bit 1.
                updateLiveDataRegistration(0, shopDetailsData);
                ShopDetails shopDetails = shopDetailsData != null ? shopDetailsData.getValue() : null;
                contacts = shopDetails != null ? shopDetails.getPhone() : null;
            } else {
                contacts = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                // The state flow is wrapped as LiveData on each pass where bits 2, 64 or 128 are
                // set, and registered in slot 1.
                LiveData stateData = vm != null ? FlowLiveDataConversions.asLiveData(vm.state, kotlin.reflect.p_2.S(vm)) : null;
                updateLiveDataRegistration(1, stateData);
                ViewState viewState = stateData != null ? (ViewState) stateData.getValue() : null;
                // With no state yet, the refresh indicator is turned off.
                refreshing = viewState != null ? viewState.isRefreshing() : false;
            } else {
                refreshing = false;
            }
            // GONE by default; it becomes VISIBLE only when the stub is hidden or the stub section
            // is not recomputed.
            mainVisibility = 8;
            if ((dirtyFlags & 0xccL) != 0L) {
                LiveData<CardDetails> cardDetailsData;
                LiveData showBonusesData;
                if (vm != null) {
                    cardDetailsData = vm.cardDetails;
                    showBonusesData = vm.showBonuses;
                } else {
                    cardDetailsData = null;
                    showBonusesData = null;
                }
                // Both sources are registered whenever either one, the viewModel or a full pass is
                // dirty, because the button text needs both values.
                updateLiveDataRegistration(2, cardDetailsData);
                updateLiveDataRegistration(3, showBonusesData);
                cardDetails = cardDetailsData != null ? cardDetailsData.getValue() : null;
                Boolean showBonusesValue = showBonusesData != null ? (Boolean) showBonusesData.getValue() : null;
                // Blocked state and the card code are recomputed only when card details, the
                // viewModel or a full pass changed.
                long cardDirty = dirtyFlags & 0xc4L;
                if (cardDirty != 0L) {
                    boolean blocked;
                    if (cardDetails != null) {
                        // A case-sensitive match; any other status, including null, counts as not
                        // blocked.
                        Boolean blockedValue = "BLOCKED".equals(cardDetails.status);
                        if (blockedValue != null) {
                            blocked = blockedValue;
                        } else {
                            blocked = false;
                        }
                        cardCode = cardDetails.qrCode;
                    } else {
                        cardCode = null;
                        blocked = false;
                    }
                    if (cardDirty != 0L) {
                        dirtyFlags |= blocked ? 131072L : 65536L;
                    }
                    boolean notBlocked = !blocked;
                    // 0 is View.VISIBLE and 8 is View.GONE: a blocked card shows the notice and
                    // hides the scroll content, otherwise the reverse.
                    blockedVisibility = blocked ? 0 : 8;
                    if ((dirtyFlags & 0xc4L) != 0L) {
                        dirtyFlags |= notBlocked ? 8388608L : 4194304L;
                    }
                    contentVisibility = notBlocked ? 0 : 8;
                } else {
                    cardCode = null;
                    blockedVisibility = 0;
                    contentVisibility = 0;
                }
                // A null value unboxes to false, so the money variant is shown until showBonuses
                // has a value.
                bonusesShown = ViewDataBinding.safeUnbox(showBonusesValue);
                if ((dirtyFlags & 0xc8L) != 0L) {
                    long extraFlags;
                    if (bonusesShown) {
                        dirtyFlags |= 0x200L;
                        extraFlags = 2048L;
                    } else {
                        dirtyFlags |= 0x100L;
                        extraFlags = 1024L;
                    }
                    dirtyFlags |= extraFlags;
                }
                // Bit 0x2000 selects the bonuses text and 0x1000 the money text, read below when
                // the strings are formatted.
                if ((dirtyFlags & 0xccL) != 0L) {
                    if (bonusesShown) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0L) {
                    Context descriptionContext = this.description.getContext();
                    // The two icons are swapped: showing bonuses puts ic_money on description and
                    // ic_coins_small on the button, and false gives the opposite.
                    currencyDrawable = bonusesShown ? AppCompatResources.getDrawable(descriptionContext, R.drawable.ic_money) : AppCompatResources.getDrawable(descriptionContext, R.drawable.ic_coins_small);
                    Context buttonContext = this.transactionButton.getContext();
                    transactionDrawable = bonusesShown ? AppCompatResources.getDrawable(buttonContext, R.drawable.ic_coins_small) : AppCompatResources.getDrawable(buttonContext, R.drawable.ic_money);
                } else {
                    currencyDrawable = null;
                    transactionDrawable = null;
                }
            } else {
                currencyDrawable = null;
                transactionDrawable = null;
                cardCode = null;
                blockedVisibility = 0;
                cardDetails = null;
                bonusesShown = false;
                contentVisibility = 0;
            }
            long stubDirty = dirtyFlags & 0xd0L;
            if (stubDirty != 0L) {
                LiveData loginStubData = vm != null ? vm.showLoginStub : null;
                updateLiveDataRegistration(4, loginStubData);
                // Null unboxes to false, which hides the stub.
                boolean showStub = ViewDataBinding.safeUnbox(loginStubData != null ? (Boolean) loginStubData.getValue() : null);
                if (stubDirty != 0L) {
                    dirtyFlags |= showStub ? 32768L : 16384L;
                }
                boolean hideStub = !showStub;
                // Example: showStub true gives stub VISIBLE (0) and main layout GONE (8); false
                // gives stub GONE and main layout VISIBLE.
                stubVisibility = showStub ? 0 : 8;
                if ((dirtyFlags & 0xd0L) != 0L) {
                    dirtyFlags |= hideStub ? 524288L : 262144L;
                }
                if (hideStub) {
                    mainVisibility = 0;
                }
            } else {
                // Not applied, because the stub section below runs only under the same 0xd0 mask.
                stubVisibility = 0;
                mainVisibility = 0;
            }
        } else {
            // Defaults for a pass where only bit 32 is set; no setter below reads them then.
            stubVisibility = 0;
            currencyDrawable = null;
            transactionDrawable = null;
            cardCode = null;
            codeHintText = null;
            blockedVisibility = 0;
            mainVisibility = 0;
            contacts = null;
            barcodeFormat = null;
            contentVisibility = 0;
            cardDetails = null;
            bonusesShown = false;
            refreshing = false;
        }
        String bonusesText;
        // Set at the branch above only when bonusesShown is true, so only the text that will be
        // used is formatted.
        if ((dirtyFlags & 0x2000L) != 0L) {
            Long bonuses = cardDetails != null ? cardDetails.bonusesBalance : null;
            bonusesText = this.transactionButton.getResources().getString(R.string.card_sum_in_bonuses, bonuses);
        } else {
            bonusesText = null;
        }
        String moneyText;
        if ((dirtyFlags & 0x1000L) != 0L) {
            String money = cardDetails != null ? cardDetails.moneyBalance : null;
            moneyText = this.transactionButton.getResources().getString(R.string.card_sum_in_money, money);
        } else {
            moneyText = null;
        }
        boolean buttonChanged = (dirtyFlags & 0xccL) != 0L;
        String buttonText;
        if (buttonChanged) {
            // The button shows whichever balance is selected; the message view below shows the
            // other one.
            buttonText = bonusesShown ? bonusesText : moneyText;
        } else {
            buttonText = null;
        }
        // Rebuilds the blocked notice when shop details, the viewModel or a full pass changed.
        if ((0xc1L & dirtyFlags) != 0L) {
            TextView blockedView = this.consumerBlockedText;
            List<String> contactList;
            if (contacts != null) {
                // Only the whole string is trimmed, not each item: "111, 222" splits into "111"
                // and " 222".
                contactList = StringsKt.split(StringsKt.trim(contacts).toString(), new String[]{","}, false, 0);
            } else {
                contactList = null;
            }
            Integer contactCount;
            if (contactList != null) {
                contactCount = contactList.size();
            } else {
                contactCount = null;
            }
            String contactsText;
            // Exactly one contact is used as is; two or more are joined line by line; a null
            // contact string leaves the text null. An empty phone splits into one empty item.
            if (contactCount == null || contactCount.intValue() != 1) {
                IntRange range = new IntRange(1, Integer.MAX_VALUE);
                if (contactCount != null && range.contains(contactCount.intValue())) {
                    // one contact per line
                    StringBuilder builder = new StringBuilder();
                    if (contactList != null) {
                        Iterator<String> iterator = contactList.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            String contact = iterator.next();
                            int next = index + 1;
                            builder.append(contact);
                            // No newline after the last item, so "a,b" becomes "a\nb".
                            if (index != contactList.size() - 1) {
                                builder.append("\n");
                            }
                            index = next;
                        }
                    }
                    contactsText = builder.toString();
                } else {
                    contactsText = null;
                }
            } else {
                contactsText = contactList.get(0);
            }
            SpannableString blockedText = new SpannableString(blockedView.getContext().getString(R.string.card_text_consumer_blocked, contactsText));
            // Underlines the final N characters, N being the contacts text length; for a
            // 40-character notice with 12 characters of contacts the span is 28–40, and null
            // contacts give an empty span.
            blockedText.setSpan(new UnderlineSpan(), blockedText.length() - (contactsText != null ? contactsText.length() : 0), blockedText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            blockedView.setText(blockedText);
        }
        // Bit 128 alone: these backgrounds are built only on a full invalidation, not on data
        // changes.
        if ((0x80L & dirtyFlags) != 0L) {
            com.facebook.appevents.ml.e_2.K(this.cardBackContent, true);
            View frontView = this.cardFrontContent;
            float frontCornerSize = frontView.getResources().getDimension(R.dimen.corner_size);
            ShapeAppearanceModel.Builder frontBuilder = new ShapeAppearanceModel.Builder();
            // The front content gets the same rounded corner on all four sides.
            frontBuilder.setAllCornerSizes(frontCornerSize);
            ShapeAppearanceModel frontModel = frontBuilder.build();
            MaterialShapeDrawable frontBackground = new MaterialShapeDrawable(frontModel);
            Context frontContext = frontView.getContext();
            frontBackground.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(frontContext, R.color.colorSurfaceBackground)));
            frontBackground.setElevation(10.0F);
            // 2 is SHADOW_COMPAT_MODE_ALWAYS, which makes the drawable render its own shadow on
            // every API level.
            frontBackground.setShadowCompatibilityMode(2);
            Context frontShadowContext = frontView.getContext();
            frontBackground.setShadowColor(ContextCompat.getColor(frontShadowContext, R.color.colorShadow));
            frontView.setBackground(frontBackground);
            View backView = this.cardLayerBack;
            float backCornerSize = backView.getResources().getDimension(R.dimen.corner_size);
            ShapeAppearanceModel.Builder backBuilder = new ShapeAppearanceModel.Builder();
            backBuilder.setAllCornerSizes(backCornerSize);
            // The back layer replaces both top corners with CardCornerTreatment while the bottom
            // corners keep the rounded size.
            backBuilder.setTopRightCorner(new CardCornerTreatment());
            backBuilder.setTopLeftCorner(new CardCornerTreatment());
            ShapeAppearanceModel backModel = backBuilder.build();
            MaterialShapeDrawable backBackground = new MaterialShapeDrawable(backModel);
            Context backContext = backView.getContext();
            backBackground.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(backContext, R.color.colorSurfaceBackground)));
            // Elevation 20 against the front's 10 gives the back layer the deeper shadow.
            backBackground.setElevation(20.0F);
            backBackground.setShadowCompatibilityMode(2);
            Context backShadowContext = backView.getContext();
            backBackground.setShadowColor(ContextCompat.getColor(backShadowContext, R.color.colorShadow));
            backView.setBackground(backBackground);
            com.facebook.appevents.ml.e_2.K(this.cardLayerFront, true);
        }
        // Listeners are attached only when a viewModel is present; with a null vm no listener is
        // set.
        if ((0xc0L & dirtyFlags) != 0L) {
            View cardView = this.actionCard;
            if (vm != null) {
                cardView.setOnClickListener(new MultiClickListener(vm, 3));
            }
            TextViewBindingAdapter.setText(this.codeHint, codeHintText);
            ImageView infoView = this.infoButton;
            if (vm != null) {
                infoView.setOnClickListener(new ActionClickListener(infoView, vm, 1));
            }
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            AppCompatImageView codeView = this.codeImage;
            // Uses the barcode format and card code computed above, with separate colours for
            // filled and empty bits.
            ImageBindings.setBarcode(codeView, ViewDataBinding.getColorFromResource(codeView, R.color.colorBarcodeBit), ViewDataBinding.getColorFromResource(this.codeImage, R.color.colorBarcodeEmptyBit), barcodeFormat, cardCode);
            TextViewBindingAdapter.setText(this.cardTitle, cardCode);
            this.blockedLayout.setVisibility(blockedVisibility);
            this.contentScroll.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            this.includeLayoutStubNotAuthorized.getRoot().setVisibility(stubVisibility);
            // Stub and main layout are set together so they always switch as a pair.
            this.cardMainLayout.setVisibility(mainVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.description.setImageDrawable(currencyDrawable);
            this.transactionButton.setIcon(transactionDrawable);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            // Driven only by the view state; bits 2, 64 or 128 trigger it.
            this.refresh.setRefreshing(refreshing);
        }
        if (buttonChanged) {
            TextViewBindingAdapter.setText(this.transactionButton, buttonText);
            TextView messageView = this.transactionMessage;
            String messageText;
            // The message shows the balance the button does not: money when bonuses are shown,
            // bonuses otherwise.
            if (bonusesShown) {
                messageText = messageView.getContext().getString(R.string.card_sum_in_money, cardDetails != null ? cardDetails.moneyBalance : null);
            } else {
                if (bonusesShown) {
                    throw new NoWhenBranchMatchedException();
                }
                messageText = messageView.getContext().getString(R.string.card_sum_in_bonuses, String.valueOf(cardDetails != null ? cardDetails.bonusesBalance : null));
            }
            messageView.setText(messageText);
        }
        // Runs any pending work of the included stub binding after this binding's own updates.
        executeBindingsOn(this.includeLayoutStubNotAuthorized);
    }

    /**
     * Routes a change in observed slot 0–6 to the handler that sets that slot's dirty bit; the
     * slot ids match those used in updateLiveDataRegistration and setViewModel.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeShopDetails((LiveData) obj, fieldId);
            case 1:
                return onChangeViewState((LiveData) obj, fieldId);
            case 2:
                return onChangeCardDetails((LiveData) obj, fieldId);
            case 3:
                return onChangeShowBonuses((LiveData) obj, fieldId);
            case 4:
                return onChangeShowLoginStub((androidx.lifecycle.u_2) obj, fieldId);
            case 5:
                return onChangeIncludeLayout((LayoutStubLoginBinding) obj, fieldId);
            case 6:
                return onChangeViewModel((CardFragmentVM) obj, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means the whole value changed; any other property id is ignored and returns false,
     * so no rebind is requested.
     */
    private boolean onChangeShopDetails(LiveData<ShopDetails> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewState(LiveData<ViewState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardDetails(LiveData<CardDetails> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowBonuses(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 16, which the stub section's 0xd0 mask picks up.
     */
    private boolean onChangeShowLoginStub(androidx.lifecycle.u_2 liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32 is in no mask of executeBindings, so it only causes a pass that reaches
     * executeBindingsOn for the included binding.
     */
    private boolean onChangeIncludeLayout(LayoutStubLoginBinding layoutStubLoginBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(CardFragmentVM cardFragmentVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Observes the new viewModel in slot 6, sets bit 64 so every section reading vm reruns, then
     * requests a rebind.
     */
    public void setViewModel(@Nullable CardFragmentVM cardFragmentVM) {
        updateRegistration(6, cardFragmentVM);
        this.viewModel = cardFragmentVM;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        // 8 is the same variable id that setVariable accepts.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeLayoutStubNotAuthorized.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.includeLayoutStubNotAuthorized.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included binding's data is observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeLayoutStubNotAuthorized.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (8 == variableId) {
            setViewModel((CardFragmentVM) obj);
            return true;
        }
        return false;
    }
}
