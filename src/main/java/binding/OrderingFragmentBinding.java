/*
 * Binds the ordering screen's views to an OrderingFragmentVM. The view model's LiveData values for
 * the order total, current shop, cart, delivery price and shop menu are watched through numbered
 * slots, and each change sets a bit in dirtyFlags. setVariable installs the view model, while
 * invalidateAll and onFieldChange set bits and ask for a rebind. executeBindings then reads the
 * bits, pulls the current values and writes texts, visibilities, enabled states and click
 * listeners onto the views. Most of the work sits in the shop branch: it copies the shop's
 * pre-order params into the inputs, enables submit, and shows or fades blocks by delivery type and
 * payment method.
 */
package binding;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.permissions.ShopInfo;
import offers2.Offer;
import app.model.CartStatus;
import app.model.Shop;
import app.ordering.DeliveryTypeWrapper;
import app.ordering.PreOrderOptions;
import app.shops.ShopPreOrderDeliveryOption;
import app.shops.ShopLanvoRiaOption;
import timing.DeliveryTimes;
import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;
import ua.com.wl.presentation.screens.cart.ordering.CartUiEvent;
import ua.com.wl.presentation.views.binding.DecrementClickListener;
import ua.com.wl.presentation.views.binding.IncrementClickListener;
import ua.com.wl.presentation.views.binding.PersonCountClickListener;
import ua.com.wl.presentation.views.binding.LanvoRiaBindings;

/**
 * Extends OrderingBinding, whose constructor receives most of the view references. This class
 * keeps the dirty-bit bookkeeping and the binding logic, plus a few extra view fields.
 */
public class OrderingFragmentBinding extends OrderingBinding {

    /**
     * Maps view ids to slots 35 to 51 of the 52-slot array that mapBindings fills. The constructor
     * then casts each slot to its view type, so a slot number here must match the cast there.
     */
    @NonNull
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.shops_layout, 35);
        viewIdIndexes.put(R.id.delivery_icon_image_view, 36);
        viewIdIndexes.put(R.id.ordering_tip_time, 37);
        viewIdIndexes.put(R.id.data_time_group, 38);
        viewIdIndexes.put(R.id.fastest_radio_button, 39);
        viewIdIndexes.put(R.id.datetime_radio_button, 40);
        viewIdIndexes.put(R.id.persons_qty_icon_image_view, 41);
        viewIdIndexes.put(R.id.numbersOfPersonsBlock, 42);
        viewIdIndexes.put(R.id.buttons_layout, 43);
        viewIdIndexes.put(R.id.operator_call_layout, 44);
        viewIdIndexes.put(R.id.operator_call_icon_image_view, 45);
        viewIdIndexes.put(R.id.operator_call_options_image_view, 46);
        viewIdIndexes.put(R.id.comment_layout, 47);
        viewIdIndexes.put(R.id.payment_type_icon_image_view, 48);
        viewIdIndexes.put(R.id.price_layout, 49);
        viewIdIndexes.put(R.id.order_price_row, 50);
        viewIdIndexes.put(R.id.total_price_row, 51);
    }

    /**
     * Bit set of pending work, guarded by synchronized(this). 0x1 is orderTotalPrice, 0x2
     * currentShop, 0x4 cart, 0x8 deliveryPrice, 0x10 shopMenu, 0x20 the view model, and 0x40 a
     * full invalidation. Every mask in executeBindings includes 0x40, so one invalidateAll reaches
     * every branch.
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout deliveryTimeLayout;

    @NonNull
    public final MaterialTextView operatorCallText;

    @NonNull
    public final LinearLayoutCompat cashLayout;

    @NonNull
    public final MaterialTextView orderPriceText;

    @NonNull
    public final MaterialTextView totalPriceText;

    @NonNull
    public final MaterialTextView deliveryPriceText;

    @NonNull
    public final MaterialTextView deliveryTypeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deliveryTypeIcon;

    /**
     * Public entry point: it lets mapBindings walk the root view into a 52-entry array, using
     * viewIdIndexes, and hands that array to the private constructor.
     */
    public OrderingFragmentBinding(
        @NonNull final DataBindingComponent dataBindingComponent,
        @NonNull final View view
    ) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
            dataBindingComponent,
            view,
            52,
            null,
            viewIdIndexes
        ));
    }

    /**
     * Slots in bindings are fixed positions. Each index passed to super or assigned to a field
     * must name a view of the cast type, or the cast fails with ClassCastException.
     */
    private OrderingFragmentBinding(
        final DataBindingComponent dataBindingComponent,
        final View view,
        final Object[] bindings
    ) {
        // The 6 is the count of observable slots (0 to 5) this binding registers, which matches
        // the ids used in updateLiveDataRegistration, updateRegistration and onFieldChange.
        super(
            dataBindingComponent,
            view,
            6,
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[43],
            (androidx.appcompat.widget.AppCompatEditText) bindings[24],
            (androidx.appcompat.widget.LinearLayoutCompat) bindings[47],
            (MaterialButton) bindings[34],
            (android.widget.RadioGroup) bindings[38],
            (MaterialTextView) bindings[18],
            (MaterialRadioButton) bindings[40],
            (MaterialTextView) bindings[20],
            (androidx.appcompat.widget.LinearLayoutCompat) bindings[7],
            (androidx.appcompat.widget.AppCompatImageView) bindings[36],
            (androidx.appcompat.widget.LinearLayoutCompat) bindings[4],
            (androidx.appcompat.widget.AppCompatImageView) bindings[6],
            (android.widget.TableRow) bindings[31],
            (MaterialRadioButton) bindings[39],
            (androidx.appcompat.widget.AppCompatEditText) bindings[12],
            (androidx.appcompat.widget.AppCompatEditText) bindings[11],
            (androidx.appcompat.widget.AppCompatEditText) bindings[9],
            (MaterialTextView) bindings[22],
            (androidx.appcompat.widget.AppCompatEditText) bindings[13],
            (MaterialTextView) bindings[2],
            (MaterialTextView) bindings[1],
            (MaterialTextView) bindings[3],
            (MaterialTextView) bindings[17],
            (androidx.appcompat.widget.AppCompatEditText) bindings[15],
            (MaterialTextView) bindings[42],
            (androidx.appcompat.widget.AppCompatEditText) bindings[10],
            (androidx.appcompat.widget.AppCompatImageView) bindings[45],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[44],
            (androidx.appcompat.widget.AppCompatImageView) bindings[46],
            (android.widget.TableRow) bindings[50],
            (MaterialTextView) bindings[37],
            (androidx.appcompat.widget.AppCompatEditText) bindings[29],
            (MaterialTextView) bindings[26],
            (androidx.appcompat.widget.AppCompatImageView) bindings[48],
            (androidx.appcompat.widget.AppCompatImageView) bindings[27],
            (androidx.appcompat.widget.LinearLayoutCompat) bindings[25],
            (androidx.appcompat.widget.AppCompatImageView) bindings[41],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[19],
            (MaterialTextView) bindings[21],
            (android.widget.TableLayout) bindings[49],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[35],
            (androidx.appcompat.widget.AppCompatEditText) bindings[8],
            (androidx.appcompat.widget.LinearLayoutCompat) bindings[14],
            (android.widget.TableRow) bindings[51]
        );
        // The -1 is overwritten by invalidateAll at the end of the constructor, which leaves only
        // the 0x40 bit set.
        this.dirtyFlags = -1L;
        // Clearing the tags matters twice: it removes mapBindings' markers, and it lets the later
        // getTag() == null checks tell the first bind from later ones, so the first bind sets
        // visibility at once instead of fading.
        nameInput.setTag(null);
        submitButton.setTag(null);
        deliveryLabel.setTag(null);
        pickupLabel.setTag(null);
        deliveryOptions.setTag(null);
        pickupOptions.setTag(null);
        // This view is only stored, not tag-cleared, because none of the executeBindings code
        // tests its tag.
        deliveryTypeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[36];
        stubRow.setTag(null);
        phoneInput.setTag(null);
        emailInput.setTag(null);
        addressInput.setTag(null);
        addressLabel.setTag(null);
        cityInput.setTag(null);
        cityLabel.setTag(null);
        zipLabel.setTag(null);
        streetLabel.setTag(null);
        houseLabel.setTag(null);
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        deliveryTimeLayout = (ConstraintLayout) bindings[16];
        deliveryTimeLayout.setTag(null);
        operatorCallText = (MaterialTextView) bindings[23];
        operatorCallText.setTag(null);
        cashLayout = (LinearLayoutCompat) bindings[28];
        cashLayout.setTag(null);
        orderPriceText = (MaterialTextView) bindings[30];
        orderPriceText.setTag(null);
        totalPriceText = (MaterialTextView) bindings[32];
        totalPriceText.setTag(null);
        deliveryPriceText = (MaterialTextView) bindings[33];
        deliveryPriceText.setTag(null);
        deliveryTypeText = (MaterialTextView) bindings[5];
        deliveryTypeText.setTag(null);
        houseInput.setTag(null);
        apartmentInput.setTag(null);
        commentInput.setTag(null);
        totalLabel.setTag(null);
        infoIcon.setTag(null);
        summaryOptions.setTag(null);
        paymentBlock.setTag(null);
        paymentLabel.setTag(null);
        promoInput.setTag(null);
        extraOptions.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code holding only the
        // view can find its binding.
        view.setTag(R.id.dataBinding, this);
        // Marks every branch dirty and asks for a rebind, so the first executeBindings fills all
        // views even before any LiveData emits.
        invalidateAll();
    }

    /**
     * Reads the pending bits, then runs only the blocks whose mask overlaps them. Example:
     * shopMenu alone changes, so bit 0x10 is set; the 0x72 block reads shop and offers, the 0x62
     * unpacking is skipped, and only setPaymentMethod runs at the end.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying then zeroing under the lock means a change that arrives while views are being
        // written sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderingFragmentVM viewModel = this.viewModel;

        // These locals start at null or 0 and stay so when their block is skipped. The view writes
        // below use them only under the same mask that filled them.
        boolean shopIdIsDirty = false;
        List<Offer> offers = null;
        int streetLabelVisibility = 0;
        kotlinx.coroutines.channels.Channel<CartUiEvent> uiEvents = null;
        Shop shop = null;
        int shopId = 0;
        String shopName = null;
        String shopAddress = null;
        String name = null;
        String deliveryText = null;
        String street = null;
        String house = null;
        String email = null;
        String city = null;
        String apartment = null;
        String tableNumber = null;
        String personsCount = null;
        String comment = null;
        String deliveryPriceToString = null;
        String orderPriceToString = null;
        String totalPriceToString = null;
        int totalPriceVisibility = 0;

        // 0x7f covers the five LiveData bits, the view-model bit and the invalidation bit. If none
        // are set, no value is read and no observer is re-registered.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Float> orderTotalPrice = null;
                if (viewModel != null) {
                    orderTotalPrice = viewModel.orderTotalPrice;
                }
                // Ties slot 0 to the current LiveData, so its later changes call onFieldChange
                // with localFieldId 0. A different view model swaps the observed object here.
                updateLiveDataRegistration(0, orderTotalPrice);
                Float orderTotalPriceGet = orderTotalPrice != null ? orderTotalPrice.getValue() : null;
                // deliveryPriceText is filled from orderTotalPrice through the
                // format_double_currency string. A missing view model or value passes a null Float
                // to the format.
                deliveryPriceToString = deliveryPriceText.getResources().getString(R.string.format_double_currency, orderTotalPriceGet);
            }
            // Shop and menu are read together because setPaymentMethod at the end needs both,
            // under the combined mask 0x72.
            if ((dirtyFlags & 0x72L) != 0L) {
                LiveData<Shop> shopObservableShopData = null;
                LiveData<List<Offer>> shopMenu = null;
                if (viewModel != null) {
                    shopObservableShopData = viewModel.currentShop;
                    // uiEvents is only read inside this block, so the click listeners set up later
                    // get null if this block did not run. Every branch that uses them sits under
                    // 0x62, which this mask includes.
                    uiEvents = viewModel.uiEvents;
                    shopMenu = viewModel.shopMenu;
                }
                updateLiveDataRegistration(1, shopObservableShopData);
                updateLiveDataRegistration(4, shopMenu);
                if (shopObservableShopData != null) {
                    shop = shopObservableShopData.getValue();
                }
                if (shopMenu != null) {
                    offers = shopMenu.getValue();
                }
                // The unpacking below runs only for shop, view-model or full changes, not for a
                // menu-only change.
                if ((dirtyFlags & 0x62L) != 0L) {
                    ShopPreOrderParams workingHours = null;
                    if (shop != null) {
                        shopAddress = shop.address;
                        shopName = shop.name;
                        shopId = shop.id;
                        workingHours = shop.workingHours;
                    }
                    // A null shop leaves shopAddress null, so it counts as empty and streetLabel
                    // is hidden.
                    boolean shopAddressEmpty = TextUtils.isEmpty(shopAddress);
                    // Copies pre-order param fields into locals that feed the inputs: comment goes
                    // to nameInput, houseEntrance to emailInput, houseNumber to addressInput,
                    // intercomCode to cityInput, and so on. With null params, every field stays
                    // null.
                    if (workingHours != null) {
                        apartment = workingHours.officeNumber;
                        comment = workingHours.paymentBanknote;
                        tableNumber = workingHours.tableNumber;
                        city = workingHours.intercomCode;
                        house = workingHours.houseNumber;
                        deliveryText = workingHours.getFullName();
                        street = workingHours.streetName;
                        personsCount = workingHours.personsCount;
                        name = workingHours.comment;
                        email = workingHours.houseEntrance;
                    }
                    dirtyFlags |= !shopAddressEmpty ? 0x100L : 0x80L;
                    // Example: an address of "" or null gives GONE, and any non-empty address
                    // gives VISIBLE.
                    streetLabelVisibility = !shopAddressEmpty ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<CartStatus> cartObservableCart = null;
                if (viewModel != null) {
                    cartObservableCart = viewModel.cart;
                }
                updateLiveDataRegistration(2, cartObservableCart);
                CartStatus cartObservableCartGetValue = cartObservableCart != null ? cartObservableCart.getValue() : null;
                // An absent cart gives 0.0f, so orderPriceText then shows zero formatted as
                // currency.
                float cartObservableCartGetValueGetOffersPrice = cartObservableCartGetValue != null ? cartObservableCartGetValue.offersPrice : 0.0f;
                orderPriceToString = orderPriceText.getResources().getString(R.string.format_double_currency, Float.valueOf(cartObservableCartGetValueGetOffersPrice));
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Float> deliveryPrice = null;
                if (viewModel != null) {
                    deliveryPrice = viewModel.deliveryPrice;
                }
                updateLiveDataRegistration(3, deliveryPrice);
                Float deliveryPriceGetValue = deliveryPrice != null ? deliveryPrice.getValue() : null;
                float deliveryPriceGetValueFloatValue = deliveryPriceGetValue != null ? deliveryPriceGetValue.floatValue() : 0.0f;
                // totalPriceText is filled from the deliveryPrice LiveData, formatted as currency.
                totalPriceToString = totalPriceText.getResources().getString(R.string.format_double_currency, deliveryPriceGetValue);
                // A missing value becomes 0.0f, which is above -1 and so shows the row. Example:
                // 5.0 gives VISIBLE, 0.0 or null gives VISIBLE, and -1.0 or anything lower gives
                // GONE, so -1 acts as the hiding value.
                boolean deliveryPriceKnown = deliveryPriceGetValueFloatValue > -1.0f;
                dirtyFlags |= deliveryPriceKnown ? 0x1000L : 0x800L;
                totalPriceVisibility = deliveryPriceKnown ? View.VISIBLE : View.GONE;
            }
            // shopId is only filled under 0x62, which is exactly this mask, so the comparison
            // never sees a stale 0 from a skipped block.
            if ((dirtyFlags & 0x62L) != 0L) {
                // safeUnbox turns a null view model shopId into 0. Example: the shop id is 7 and
                // the view model holds 7, so the result is false and houseInput is disabled below;
                // 7 against null (0) gives true.
                shopIdIsDirty = shopId != ViewDataBinding.safeUnbox(viewModel != null ? viewModel.shopId : null);
                dirtyFlags |= shopIdIsDirty ? 0x400L : 0x200L;
            }
        }

        // Everything below writes views that depend on the shop, so it runs on shop, view-model or
        // full changes.
        if ((dirtyFlags & 0x62L) != 0L) {
            // Read again from shop rather than from the earlier block, but under the same mask, so
            // both see the same object.
            ShopPreOrderParams workingHours = shop != null ? shop.workingHours : null;
            PreOrderDeliveryType deliveryType = workingHours != null ? workingHours.deliveryType : null;

            TextViewBindingAdapter.setText(nameInput, name);

            // The order can be sent only when the chosen delivery type and payment method are allowed
            // and every field they need is filled in.
            boolean submitEnabled = false;
            // Any failed check leaves the block through break checks with submitEnabled still
            // false. Only reaching the end sets it true.
            checks:
            if (shop != null && workingHours != null) {
                ShopInfo permissions = shop.permissions;
                if (deliveryType == PreOrderDeliveryType.DELIVERY) {
                    // Only an explicit Boolean.FALSE blocks. A null flag or null permissions lets
                    // the type through.
                    if (permissions != null && Boolean.FALSE.equals(permissions.deliveryAvailable)) {
                        break checks;
                    }
                    // Example: streetName "Main" with houseNumber "" disables submit; both must be
                    // non-empty for delivery.
                    if (TextUtils.isEmpty(workingHours.streetName) || TextUtils.isEmpty(workingHours.houseNumber)) {
                        break checks;
                    }
                } else if (deliveryType == PreOrderDeliveryType.TAKEAWAY) {
                    if (permissions != null && Boolean.FALSE.equals(permissions.takeawayAvailable)) {
                        break checks;
                    }
                } else if (deliveryType == PreOrderDeliveryType.IN_PLACE) {
                    if (permissions != null && Boolean.FALSE.equals(permissions.inPlaceAvailable)) {
                        break checks;
                    }
                    // Table orders need a table number, and an empty one disables submit.
                    if (TextUtils.isEmpty(workingHours.tableNumber)) {
                        break checks;
                    }
                } else {
                    // Reached for a null delivery type, so no type chosen means submit stays
                    // disabled. It also guarantees deliveryType is non-null in the switch below.
                    break checks;
                }
                LanvoRiaMethod paymentMethod = workingHours.paymentMethod;
                // Maps the payment enum to 1-based positions and null to -1. The first three
                // constants pass the next check, and everything else disables submit.
                int paymentIndex = paymentMethod == null
                        ? -1
                        : paymentMethod.ordinal() + 1;
                if (paymentIndex != 1 && paymentIndex != 2 && paymentIndex != 3) {
                    break checks;
                }
                androidx.paging.a_2 paymentOptions = permissions != null ? permissions.paymentOptions : null;
                ShopLanvoRiaOption paymentOption = null;
                if (paymentOptions != null) {
                    // Picks the payment option object for the chosen type from paymentOptions: t
                    // for DELIVERY, u for TAKEAWAY, s for IN_PLACE. It stays null if
                    // paymentOptions is null.
                    switch (deliveryType) {
                        case DELIVERY:
                            paymentOption = (ShopLanvoRiaOption) paymentOptions.t;
                            break;
                        case TAKEAWAY:
                            paymentOption = (ShopLanvoRiaOption) paymentOptions.u;
                            break;
                        case IN_PLACE:
                            paymentOption = (ShopLanvoRiaOption) paymentOptions.s;
                            break;
                        default:
                            break;
                    }
                }
                Boolean paymentAllowed = null;
                if (paymentOption != null) {
                    // Position 1 reads byCash, 2 reads byCard, and 3 reads online. A missing
                    // option leaves paymentAllowed null.
                    if (paymentIndex == 1) {
                        paymentAllowed = paymentOption.byCash;
                    } else if (paymentIndex == 2) {
                        paymentAllowed = paymentOption.byCard;
                    } else {
                        paymentAllowed = paymentOption.online;
                    }
                }
                // As with the type flags, only an explicit FALSE blocks, so null permissions or a
                // null flag still enable submit.
                if (Boolean.FALSE.equals(paymentAllowed)) {
                    break checks;
                }
                submitEnabled = true;
            }
            submitButton.setEnabled(submitEnabled);

            TextViewBindingAdapter.setText(deliveryLabel, deliveryText);
            // No persons count means 1. Non-numeric text makes Integer.parseInt throw
            // NumberFormatException and stops the binding pass.
            int persons = personsCount != null ? Integer.parseInt(personsCount) : 1;
            // pickupLabel decrements and addressLabel, below, increments. Both listeners get the
            // same persons value and uiEvents channel, with 1 and 99 passed as the second
            // argument.
            pickupLabel.setOnClickListener(new DecrementClickListener(persons, 1, uiEvents));

            // A null type hides the block at once, with no fade and no tag change, so the next
            // non-null bind still takes the direct-set path if this is the first.
            if (deliveryType == null) {
                deliveryOptions.setVisibility(View.GONE);
            } else {
                boolean deliveryOptionsVisible = deliveryType == PreOrderDeliveryType.DELIVERY;
                // The tag is a first-bind marker. The first non-null bind sets visibility directly
                // and stores a placeholder; later binds animate through fadeVisibility.
                if (deliveryOptions.getTag() == null) {
                    deliveryOptions.setVisibility(deliveryOptionsVisible ? View.VISIBLE : View.GONE);
                    deliveryOptions.setTag(new Object());
                } else {
                    ViewExtKt.fadeVisibility(deliveryOptions, deliveryOptionsVisible);
                }
            }

            if (shop != null) {
                // The second component of getDeliveryTypeOptions' result is used as the list of
                // selectable delivery types. The options are shown only with pre-order explicitly
                // TRUE and more than one type.
                List<DeliveryTypeWrapper> deliveryTypes =
                        (List<DeliveryTypeWrapper>) PreOrderOptions.getDeliveryTypeOptions(shop, pickupOptions.getContext()).component2();
                ShopInfo permissions = shop.permissions;
                ViewExtKt.setVisible(pickupOptions,
                        (permissions != null && Boolean.TRUE.equals(permissions.preOrderAvailable)) && deliveryTypes.size() > 1);
            }

            if (shop != null) {
                List<?> deliveryTypes = (List<?>) PreOrderOptions.getDeliveryTypeOptions(shop, deliveryTypeIcon.getContext()).component2();
                // Visible for zero types or for two or more, and hidden only when exactly one type
                // exists.
                deliveryTypeIcon.setVisibility(deliveryTypes.size() != 1 ? View.VISIBLE : View.GONE);
            }

            TextViewBindingAdapter.setText(emailInput, email);
            TextViewBindingAdapter.setText(addressInput, house);
            addressLabel.setOnClickListener(new IncrementClickListener(persons, 99, uiEvents));
            TextViewBindingAdapter.setText(cityInput, city);
            // Falls back to the shop_selector_title string when the shop or its name is null.
            cityLabel.setText(shopName != null ? shopName : cityLabel.getResources().getString(R.string.shop_selector_title));
            streetLabel.setVisibility(streetLabelVisibility);
            streetLabel.setText(shopAddress);

            // Waiting time in minutes for the chosen delivery type, 60 when the shop gives none.
            DeliveryTimes deliveryTimes = shop != null && shop.permissions != null ? shop.permissions.deliveryTimes : null;
            // 60 also covers a chosen type whose readiness option is missing or has no
            // expectedReadiness. Example: DELIVERY with expectedReadiness 45 formats 45, and
            // IN_PLACE formats 60.
            int minutes = 60;
            String deliveryTypeValue = deliveryType != null ? deliveryType.getValue() : null;
            String minutesText;
            // Compared by getValue() strings rather than by enum identity, and Objects.equals
            // handles a null type, which falls to the 60-minute branch.
            if (Objects.equals(deliveryTypeValue, PreOrderDeliveryType.DELIVERY.getValue())) {
                Context context = houseLabel.getContext();
                if (deliveryTimes != null) {
                    ShopPreOrderDeliveryOption deliveryOption = (ShopPreOrderDeliveryOption) deliveryTimes.delivery;
                    if (deliveryOption != null && deliveryOption.expectedReadiness != null) {
                        minutes = deliveryOption.expectedReadiness;
                    }
                }
                minutesText = context.getString(R.string.format_int_minutes, minutes);
            } else if (Objects.equals(deliveryTypeValue, PreOrderDeliveryType.TAKEAWAY.getValue())) {
                Context context = houseLabel.getContext();
                if (deliveryTimes != null) {
                    ShopPreOrderDeliveryOption takeawayOption = (ShopPreOrderDeliveryOption) deliveryTimes.takeaway;
                    if (takeawayOption != null && takeawayOption.expectedReadiness != null) {
                        minutes = takeawayOption.expectedReadiness;
                    }
                }
                minutesText = context.getString(R.string.format_int_minutes, minutes);
            } else {
                minutesText = houseLabel.getContext().getString(R.string.format_int_minutes, Integer.valueOf(60));
            }
            // houseLabel shows the waiting time text, not the house number; the house number goes
            // to addressInput.
            houseLabel.setText(minutesText);

            if (deliveryType == null) {
                deliveryTimeLayout.setVisibility(View.GONE);
            } else {
                // The time block is shown for DELIVERY and TAKEAWAY and hidden for table orders,
                // with the same first-bind tag rule as the other blocks.
                boolean deliveryTimeVisible = deliveryType != PreOrderDeliveryType.IN_PLACE;
                if (deliveryTimeLayout.getTag() == null) {
                    deliveryTimeLayout.setVisibility(deliveryTimeVisible ? View.VISIBLE : View.GONE);
                    deliveryTimeLayout.setTag(new Object());
                } else {
                    ViewExtKt.fadeVisibility(deliveryTimeLayout, deliveryTimeVisible);
                }
            }

            PreOrderOperatorCallback operatorCallback = workingHours != null ? workingHours.operatorCallback : null;
            // Same 1-based mapping as the payment method: position 1 gives the waiting text, 2 the
            // not-waiting text, and null or any later constant the select prompt in the secondary
            // caption color.
            int callbackIndex = operatorCallback == null
                    ? -1
                    : operatorCallback.ordinal() + 1;
            String operatorCallString;
            int operatorCallColor;
            if (callbackIndex == 1) {
                operatorCallString = operatorCallText.getContext().getString(R.string.ordering_text_operator_call_waiting);
                operatorCallColor = kotlin.reflect.p_2.s(operatorCallText.getContext(), R.color.colorTextCaptionPrimary);
            } else if (callbackIndex == 2) {
                operatorCallString = operatorCallText.getContext().getString(R.string.ordering_text_operator_call_not_waiting);
                operatorCallColor = kotlin.reflect.p_2.s(operatorCallText.getContext(), R.color.colorTextCaptionPrimary);
            } else {
                operatorCallString = operatorCallText.getContext().getString(R.string.ordering_tip_select_operator_call);
                operatorCallColor = kotlin.reflect.p_2.s(operatorCallText.getContext(), R.color.colorTextCaptionSecondary);
            }
            // The colour is applied as a span over the full text, so it lives in the text itself
            // rather than in the view's own text colour.
            SpannableString operatorCallTextTextOperatorCalled = new SpannableString(operatorCallString);
            operatorCallTextTextOperatorCalled.setSpan(new ForegroundColorSpan(operatorCallColor), 0,
                    operatorCallTextTextOperatorCalled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            operatorCallText.setText(operatorCallTextTextOperatorCalled);

            LanvoRiaMethod workingHoursPaymentMethod = workingHours != null ? workingHours.paymentMethod : null;
            if (workingHoursPaymentMethod == null) {
                cashLayout.setVisibility(View.GONE);
            } else {
                // The cash block is visible only when the chosen method is CASH. A null method
                // hides it directly, without a fade.
                boolean cashVisible = workingHoursPaymentMethod == LanvoRiaMethod.CASH;
                if (cashLayout.getTag() == null) {
                    cashLayout.setVisibility(cashVisible ? View.VISIBLE : View.GONE);
                    cashLayout.setTag(new Object());
                } else {
                    ViewExtKt.fadeVisibility(cashLayout, cashVisible);
                }
            }

            if (shop != null) {
                Context context = deliveryTypeText.getContext();
                List<DeliveryTypeWrapper> deliveryTypes =
                        (List<DeliveryTypeWrapper>) PreOrderOptions.getDeliveryTypeOptions(shop, context).component2();
                String deliveryTypeString;
                int deliveryTypeColor;
                // With exactly one type, the label names that type whatever deliveryType holds,
                // because there is nothing to choose. With zero or several types, it follows the
                // chosen type.
                if (deliveryTypes.size() == 1) {
                    // With a single available type it is shown as chosen.
                    switch (deliveryTypes.get(0).getPreOrderDeliveryType()) {
                        case DELIVERY:
                            deliveryTypeString = deliveryTypeText.getContext().getString(R.string.ordering_text_delivery_type_delivery);
                            deliveryTypeColor = kotlin.reflect.p_2.s(deliveryTypeText.getContext(), R.color.colorTextCaptionPrimary);
                            break;
                        case TAKEAWAY:
                            deliveryTypeString = deliveryTypeText.getContext().getString(R.string.ordering_text_delivery_type_takeaway);
                            deliveryTypeColor = kotlin.reflect.p_2.s(deliveryTypeText.getContext(), R.color.colorTextCaptionPrimary);
                            break;
                        case IN_PLACE:
                            deliveryTypeString = deliveryTypeText.getContext().getString(R.string.ordering_text_delivery_type_table);
                            deliveryTypeColor = kotlin.reflect.p_2.s(deliveryTypeText.getContext(), R.color.colorTextCaptionPrimary);
                            break;
                        default:
                            // Raised if the single type is a constant not listed above.
                            throw new NoWhenBranchMatchedException();
                    }
                } else if (deliveryType == PreOrderDeliveryType.DELIVERY) {
                    deliveryTypeString = deliveryTypeText.getContext().getString(R.string.ordering_text_delivery_type_delivery);
                    deliveryTypeColor = kotlin.reflect.p_2.s(deliveryTypeText.getContext(), R.color.colorTextCaptionPrimary);
                } else if (deliveryType == PreOrderDeliveryType.TAKEAWAY) {
                    deliveryTypeString = deliveryTypeText.getContext().getString(R.string.ordering_text_delivery_type_takeaway);
                    deliveryTypeColor = kotlin.reflect.p_2.s(deliveryTypeText.getContext(), R.color.colorTextCaptionPrimary);
                } else if (deliveryType == PreOrderDeliveryType.IN_PLACE) {
                    deliveryTypeString = deliveryTypeText.getContext().getString(R.string.ordering_text_delivery_type_table);
                    deliveryTypeColor = kotlin.reflect.p_2.s(deliveryTypeText.getContext(), R.color.colorTextCaptionPrimary);
                } else {
                    // No type chosen among several shows the select prompt in the secondary
                    // caption colour.
                    deliveryTypeString = deliveryTypeText.getContext().getString(R.string.ordering_tip_select_delivery_type);
                    deliveryTypeColor = kotlin.reflect.p_2.s(deliveryTypeText.getContext(), R.color.colorTextCaptionSecondary);
                }
                SpannableString deliveryTypeSpan = new SpannableString(deliveryTypeString);
                deliveryTypeSpan.setSpan(new ForegroundColorSpan(deliveryTypeColor), 0, deliveryTypeSpan.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                deliveryTypeText.setText(deliveryTypeSpan);
            }

            // Editable only when the shown shop id differs from the view model's shopId, as
            // computed above.
            houseInput.setEnabled(shopIdIsDirty);
            TextViewBindingAdapter.setText(houseInput, tableNumber);
            TextViewBindingAdapter.setText(apartmentInput, apartment);
            TextViewBindingAdapter.setText(commentInput, comment);

            if (shop != null) {
                List<?> paymentMethods = (List<?>) PreOrderOptions.getPaymentMethodOptions(shop, infoIcon.getContext()).component2();
                // Like the delivery-type icon: hidden only when exactly one payment method exists.
                infoIcon.setVisibility(paymentMethods.size() != 1 ? View.VISIBLE : View.GONE);
            }

            if (shop != null) {
                List<?> paymentMethods = (List<?>) PreOrderOptions.getPaymentMethodOptions(shop, summaryOptions.getContext()).component2();
                // A single payment method hides summaryOptions; otherwise it is shown. The step at
                // the end of this chain sets its visibility again.
                if (paymentMethods.size() == 1) {
                    ViewExtKt.setVisible(summaryOptions, false);
                } else {
                    ViewExtKt.setVisible(summaryOptions, true);
                }
            }

            // Pre-order counts as available only when the flag is present and true; null anywhere
            // along shop.permissions gives false.
            boolean preOrderAvailable;
            if (shop != null && shop.permissions != null && shop.permissions.preOrderAvailable != null) {
                preOrderAvailable = shop.permissions.preOrderAvailable;
            } else {
                preOrderAvailable = false;
            }
            int summaryOptionsVisibility = View.GONE;
            // shop and permissions are non-null here, because preOrderAvailable can only be true
            // when both exist.
            if (preOrderAvailable) {
                androidx.paging.a_2 paymentOptions = shop.permissions.paymentOptions;
                ShopLanvoRiaOption optionForType = null;
                if (paymentOptions != null && deliveryType != null) {
                    switch (deliveryType) {
                        case DELIVERY:
                            optionForType = (ShopLanvoRiaOption) paymentOptions.t;
                            break;
                        case TAKEAWAY:
                            optionForType = (ShopLanvoRiaOption) paymentOptions.u;
                            break;
                        case IN_PLACE:
                            optionForType = (ShopLanvoRiaOption) paymentOptions.s;
                            break;
                        default:
                            break;
                    }
                }
                // Visible only when pre-order is on, a type is chosen, and paymentOptions has an
                // entry for that type. The setVisibility below runs after the payment-count step
                // above.
                if (optionForType != null) {
                    summaryOptionsVisibility = View.VISIBLE;
                }
            }
            summaryOptions.setVisibility(summaryOptionsVisibility);

            if (deliveryType == null) {
                paymentBlock.setVisibility(View.GONE);
            } else {
                // The payment block shows for DELIVERY and TAKEAWAY and is set directly, without
                // the fade or tag logic used for the other blocks.
                boolean paymentBlockVisible = deliveryType == PreOrderDeliveryType.DELIVERY
                        || deliveryType == PreOrderDeliveryType.TAKEAWAY;
                paymentBlock.setVisibility(paymentBlockVisible ? View.VISIBLE : View.GONE);
            }

            // paymentLabel shows the raw personsCount string, and its listener gets the label
            // itself, the shop and uiEvents.
            TextViewBindingAdapter.setText(paymentLabel, personsCount);
            paymentLabel.setOnClickListener(new PersonCountClickListener(paymentLabel, shop, uiEvents));
            // promoInput is filled from the params' streetName.
            TextViewBindingAdapter.setText(promoInput, street);

            if (deliveryType == null) {
                extraOptions.setVisibility(View.GONE);
            } else {
                // Visible only for table orders, with the same first-bind tag rule.
                boolean extraOptionsVisible = deliveryType == PreOrderDeliveryType.IN_PLACE;
                if (extraOptions.getTag() == null) {
                    extraOptions.setVisibility(extraOptionsVisible ? View.VISIBLE : View.GONE);
                    extraOptions.setTag(new Object());
                } else {
                    ViewExtKt.fadeVisibility(extraOptions, extraOptionsVisible);
                }
            }
        }
        // These views are outside the shop branch, so a delivery price change updates them without
        // rerunning the shop logic.
        if ((dirtyFlags & 0x68L) != 0L) {
            stubRow.setVisibility(totalPriceVisibility);
            TextViewBindingAdapter.setText(totalPriceText, totalPriceToString);
        }
        // Bit 0x40 is set only by invalidateAll, so this static text is written on full
        // invalidation and not on LiveData changes.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextViewBindingAdapter.setText(zipLabel, zipLabel.getResources().getString(R.string.shop_tip));
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(orderPriceText, orderPriceToString);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(deliveryPriceText, deliveryPriceToString);
        }
        // Runs when the shop, the menu or the view model changes, passing the latest shop, offers
        // and uiEvents read in the 0x72 block.
        if ((dirtyFlags & 0x72L) != 0L) {
            LanvoRiaBindings.setPaymentMethod(totalLabel, shop, offers, uiEvents);
        }
    }

    /**
     * Any set bit, including the invalidation bit, counts as pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x40 instead of adding to them. Because every executeBindings mask
     * contains 0x40, this still triggers every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number passed to the registration calls: 0 orderTotalPrice, 1
     * currentShop, 2 cart, 3 deliveryPrice, 4 shopMenu, 5 the view model. The bit set for a slot
     * is 1 shifted left by that number.
     */
    @Override
    public boolean onFieldChange(
        final int localFieldId,
        final Object object,
        final int fieldId
    ) {
        // Only a change of the whole object (field id 0) marks the binding dirty.
        switch (localFieldId) {
            case 0:
                final LiveData<Float> orderTotalPriceLiveData = (LiveData<Float>) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;

            case 1:
                final LiveData<Shop> shopObservableValue = (LiveData<Shop>) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;

            case 2:
                final LiveData<CartStatus> isActive = (LiveData<CartStatus>) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;

            case 3:
                final LiveData<Float> valueInt = (LiveData<Float>) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;

            case 4:
                final LiveData<List<Offer>> viewModelUiEvents = (LiveData<List<Offer>>) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;

            case 5:
                final OrderingFragmentVM viewModel = (OrderingFragmentVM) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;

        }
        // An unknown slot is ignored and reported as no change.
        return false;
    }

    /**
     * Accepts only variable id 8, as the view model. Any other id leaves the binding untouched and
     * returns false.
     */
    @Override
    public boolean setVariable(
        final int variableId,
        @Nullable final Object variable
    ) {
        boolean variableSet = true;
        if (8 == variableId) {
            final OrderingFragmentVM variable_ = (OrderingFragmentVM) variable;
            // Registers the new view model in slot 5 so its own changes reach onFieldChange. The
            // LiveData slots are swapped at the next executeBindings.
            updateRegistration(5, variable_);
            this.viewModel = variable_;
            synchronized (this) {
                // Bit 0x20 is in every executeBindings mask, so a new view model rebinds all views
                // from its values.
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(8);
            // Schedules executeBindings rather than running it now, so several setVariable or
            // field changes can merge into one pass.
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
