/*
 * Binds the pre-order detail screen to its view model: the order LiveData fills the header, shop,
 * delivery, payment, comment and price rows, and the UI-state LiveData drives the progress bar,
 * error page, content visibility and pull-to-refresh spinner. Changes reach the binding through
 * onFieldChange or setVariable, which OR bits into dirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits and recomputes only the view groups they touch.
 * Value 1 marks the order, 2 the UI state, 4 the view model and 8 a full invalidation, which also
 * runs the one-time list setup and wires the error page's retry action to onClick. The included
 * error page binding shares this binding's lifecycle owner, invalidation and pending-binding
 * checks.
 */
package binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListenerImpl;
import app.decor.EdgeSpacingFactory;
import app.jobs.ExtensionUtils;
import app.state.ProjectActionState;
import preorder.PreOrderDto;
import preorder.PreOrderParamsDto;
import app.state.ViewState;
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum;
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.PreOrderDeliveryTypeEnum;
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.LanvoRiaMethodEnum;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM;
import ua.com.wl.presentation.views.binding.ImageBindings;
import ua.com.wl.presentation.views.binding.PreOrderBindings;
import ua.com.wl.utils.TextFormatter;

/**
 * Holds the views of the pre-order layout taken from 33 binding slots, and implements
 * ClickListenerImpl.ClickHandler so this binding can be passed as the handler of mcallback1.
 */
public class FragmentPreOrderBinding extends PreOrderFragmentBinding implements ClickListenerImpl.ClickHandler {

    /**
     * Declares that slot 1 includes the error-page layout, whose binding fills slot 30; filled in
     * the static block.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    public final MaterialTextView deliveryInfoText;
    @NonNull
    public final MaterialTextView mboundView11;
    public final LinearLayoutCompat mboundView13;
    @NonNull
    public final MaterialTextView mboundView14;
    @NonNull
    public final MaterialTextView mboundView15;
    @NonNull
    public final MaterialTextView mboundView16;
    public final LinearLayoutCompat mboundView17;
    @NonNull
    public final MaterialTextView mboundView18;
    @NonNull
    public final ConstraintLayout mboundView19;
    @NonNull
    public final ProgressBar mboundView2;
    @NonNull
    public final MaterialTextView mboundView20;
    public final LinearLayoutCompat mboundView22;
    @NonNull
    public final MaterialTextView mboundView23;
    @NonNull
    public final TableRow mboundView24;
    @NonNull
    public final MaterialTextView mboundView25;
    @NonNull
    public final TableRow mboundView26;
    @NonNull
    public final MaterialTextView mboundView27;
    @NonNull
    public final TableRow mboundView28;
    @NonNull
    public final MaterialTextView mboundView29;
    /**
     * Created with this binding and source index 1; handed to the error page as its retry action
     * during the one-time setup.
     */
    public final View.OnClickListener mcallback1;
    public final LinearLayoutCompat mboundView4;
    @NonNull
    public final AppCompatImageView mboundView5;
    @NonNull
    public final MaterialTextView mboundView6;
    @NonNull
    public final AppCompatImageView mboundView9;
    /**
     * Nullable by annotation; the constructor registers it as a contained binding only when it is
     * present.
     */
    @Nullable
    public final ErrorPageBinding errorStubBinding;
    /**
     * Maps the payment method icon and info layout ids to slots 31 and 32, which have no bound
     * expressions and are passed straight to the superclass.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bitmask of pending changes: 1 is the order LiveData, 2 the UI-state LiveData, 4 the view
     * model and 8 a full invalidation. It starts with all bits set, but the constructor's
     * invalidateAll replaces that with 8. Read and written under this object's lock.
     */
    public long dirtyFlags = -1L;

    /**
     * Resolves the layout's views into 33 slots, using the include and id tables from the static
     * block, and hands the array to the private constructor.
     */
    public FragmentPreOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includedLayouts, viewsWithIds));
    }

    private FragmentPreOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three local field ids 0, 1 and 2 that onFieldChange handles; slots 0,
        // 3, 7, 8, 12, 21, 31 and 32 become the superclass's view fields.
        super(bindingComponent, root, 3, (MaterialTextView) bindings[8], (MaterialTextView) bindings[7], (MaterialButton) bindings[21], (AppCompatImageView) bindings[31], (LinearLayoutCompat) bindings[32], (RecyclerView) bindings[12], (NestedScrollView) bindings[3], (SwipeRefreshLayout) bindings[0]);
        // Each view's layout tag is cleared once its slot has been captured.
        this.titleText.setTag((Object) null);
        ((FrameLayout) bindings[1]).setTag((Object) null);
        this.deliveryInfoText = (MaterialTextView) bindings[10];
        this.deliveryInfoText.setTag((Object) null);
        // Slot 30 holds the included error page binding, as declared in includedLayouts.
        this.errorStubBinding = (ErrorPageBinding) bindings[30];
        if (this.errorStubBinding != null) {
            // the included error page is driven by this binding
            setContainedBinding(this.errorStubBinding);
        }
        this.mboundView11 = (MaterialTextView) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView13 = (LinearLayoutCompat) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView14 = (MaterialTextView) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView15 = (MaterialTextView) bindings[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView16 = (MaterialTextView) bindings[16];
        this.mboundView16.setTag((Object) null);
        this.mboundView17 = (LinearLayoutCompat) bindings[17];
        this.mboundView17.setTag((Object) null);
        this.mboundView18 = (MaterialTextView) bindings[18];
        this.mboundView18.setTag((Object) null);
        this.mboundView19 = (ConstraintLayout) bindings[19];
        this.mboundView19.setTag((Object) null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView20 = (MaterialTextView) bindings[20];
        this.mboundView20.setTag((Object) null);
        this.mboundView22 = (LinearLayoutCompat) bindings[22];
        this.mboundView22.setTag((Object) null);
        this.mboundView23 = (MaterialTextView) bindings[23];
        this.mboundView23.setTag((Object) null);
        this.mboundView24 = (TableRow) bindings[24];
        this.mboundView24.setTag((Object) null);
        this.mboundView25 = (MaterialTextView) bindings[25];
        this.mboundView25.setTag((Object) null);
        this.mboundView26 = (TableRow) bindings[26];
        this.mboundView26.setTag((Object) null);
        this.mboundView27 = (MaterialTextView) bindings[27];
        this.mboundView27.setTag((Object) null);
        this.mboundView28 = (TableRow) bindings[28];
        this.mboundView28.setTag((Object) null);
        this.mboundView29 = (MaterialTextView) bindings[29];
        this.mboundView29.setTag((Object) null);
        this.mboundView4 = (LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (AppCompatImageView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (MaterialTextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView9 = (AppCompatImageView) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.actionButton.setTag((Object) null);
        this.itemsList.setTag((Object) null);
        this.scrollContainer.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so the binding can be looked up
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        this.mcallback1 = new ClickListenerImpl(this, 1);
        // Sets the full-invalidation bit and requests the first rebind, so every view is filled on
        // the first pass.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                LiveData orderData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    return true;
                }

                return false;
            case 1:
                LiveData viewStateData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }

                    return true;
                }

                return false;
            case 2:
                PreOrderFragmentVM vm = (PreOrderFragmentVM) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (8 == variableId) {
            handled = true;
            this.updateRegistration(2, (PreOrderFragmentVM) variable);
            this.mViewModel = (PreOrderFragmentVM) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(8);
            this.requestRebind();
        }

        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.errorStubBinding.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the pending bits and clears them under the lock, so a change
            // that arrives during this pass sets fresh bits for the next one. Bits ORed into the
            // local copy below only steer this pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PreOrderFragmentVM vm = this.mViewModel;
        PreOrderDto order;
        String sum;
        String finalDeliveryPrice;
        String deliveryPrice;
        String totalPrice;
        String comment;
        String createdAtText;
        String numberText;
        String sumText;
        String shopName;
        String shopAddress;
        String imageUrl;
        Drawable paymentMethodBackground;
        boolean hasOrder;
        boolean hasSum;
        boolean hasTotalPrice;
        boolean hasTime;
        boolean hasDeliveryPrice;
        boolean noFinalDeliveryPrice;
        int commentVisibility;
        int paymentMethodVisibility;
        int deliveryTypeVisibility;
        int addressVisibility;
        ViewState<kotlin.Unit> viewState;
        int errorVisibility;
        int progressVisibility;
        int contentVisibility;
        boolean refreshing;

        // 0xd covers order, view model or full invalidation; 0xe covers UI state, view model or
        // full invalidation. Defaults assigned when a mask misses are never written to views,
        // because every writing block below checks the same mask.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData orderData = vm != null ? vm.getOrder() : null;
                // Re-registering slot 0 on each pass means that when the view model is replaced,
                // its order LiveData is observed instead of the old one.
                updateLiveDataRegistration(0, orderData);
                order = orderData != null ? (PreOrderDto) orderData.getValue() : null;

                int number;
                String time;
                PreOrderParamsDto params;
                String createdAt;
                app.dto.shop.Shop delivery;
                // With no order every value is null and number is 0, so the subtitle still shows
                // the formatted number 0.
                if (order != null) {
                    number = order.getId();
                    totalPrice = order.getReceipt() != null ? order.getReceipt().getTotalPrice() : null;
                    time = order.getReadinessTime();
                    params = order.getInfo();
                    createdAt = order.getCreatedAt();
                    deliveryPrice = order.getDeliveryPrice();
                    comment = order.getComment();
                    sum = order.getReceipt() != null ? order.getReceipt().getTotalPriceInMoney() : null;
                    finalDeliveryPrice = order.getDeliveryPrice();
                    delivery = order.getShop();
                } else {
                    number = 0;
                    totalPrice = null;
                    time = null;
                    params = null;
                    createdAt = null;
                    deliveryPrice = null;
                    comment = null;
                    sum = null;
                    finalDeliveryPrice = null;
                    delivery = null;
                }

                hasOrder = order != null;
                if (hasOrder) {
                    // Bit 0x200000 records that an order exists; hasPayment below is read only
                    // when it is set.
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }

                numberText = this.subtitleText.getResources().getString(R.string.pre_order_text_number, Integer.valueOf(number));
                hasTotalPrice = totalPrice != null;
                hasTime = time != null;
                createdAtText = TextFormatter.formatDateTime(createdAt, false, false);
                hasDeliveryPrice = deliveryPrice != null;
                boolean commentEmpty = TextUtils.isEmpty(comment);
                hasSum = sum != null;
                sumText = this.mboundView27.getResources().getString(R.string.format_string_currency, sum);
                noFinalDeliveryPrice = finalDeliveryPrice == null;

                // Each value sets one of a pair of present/absent bits. The present bits later
                // gate Double.parseDouble and order lookups, so those run only on non-null
                // strings. For example, a null sum leaves 0x800000 clear, and positiveSum stays
                // false without any parsing.
                dirtyFlags |= hasTotalPrice ? 536870912L : 268435456L;
                dirtyFlags |= hasTime ? 33554432L : 16777216L;
                dirtyFlags |= hasDeliveryPrice ? 0x8000L : 0x4000L;
                dirtyFlags |= hasSum ? 8388608L : 4194304L;
                // 0x4000000 (a final delivery price exists) enables finalDeliveryPriceText below;
                // 0x8000000 (none) enables deliveryPriceText instead.
                dirtyFlags |= noFinalDeliveryPrice ? 0x8000000L : 0x4000000L;

                LanvoRiaMethodEnum paymentMethod;
                PreOrderDeliveryTypeEnum deliveryType;
                if (params != null) {
                    paymentMethod = params.getPaymentMethod();
                    deliveryType = params.getDeliveryType();
                } else {
                    paymentMethod = null;
                    deliveryType = null;
                }

                if (delivery != null) {
                    shopName = delivery.name;
                    shopAddress = delivery.address;
                    imageUrl = delivery.thumbImage;
                } else {
                    shopName = null;
                    shopAddress = null;
                    imageUrl = null;
                }

                boolean hasComment = !commentEmpty;
                boolean hasPaymentMethod = paymentMethod != null;
                boolean hasDeliveryType = deliveryType != null;
                // The address row is hidden for both a null and an empty address, because
                // TextUtils.isEmpty treats both as empty.
                boolean hasAddress = !TextUtils.isEmpty(shopAddress);

                if (hasComment) {
                    dirtyFlags |= 0x80000L | 2147483648L;
                } else {
                    dirtyFlags |= 0x40000L | 1073741824L;
                }
                dirtyFlags |= hasPaymentMethod ? 8796093022208L : 4398046511104L;
                dirtyFlags |= hasDeliveryType ? 2199023255552L : 1099511627776L;

                if (hasComment) {
                    // The payment method block gets the bottom divider only when a comment row
                    // follows it; with no comment its background is cleared to null.
                    paymentMethodBackground = androidx.core.content.ContextCompat.getDrawable(this.mboundView19.getContext(), R.drawable.layer_list_bg_divider_bottom_small);
                } else {
                    paymentMethodBackground = null;
                }
                // Visibility codes: 0 is View.VISIBLE and 8 is View.GONE.
                commentVisibility = hasComment ? 0 : 8;
                paymentMethodVisibility = hasPaymentMethod ? 0 : 8;
                deliveryTypeVisibility = hasDeliveryType ? 0 : 8;

                dirtyFlags |= hasAddress ? 34359738368L : 17179869184L;
                addressVisibility = hasAddress ? 0 : 8;
            } else {
                order = null;
                sum = null;
                finalDeliveryPrice = null;
                deliveryPrice = null;
                totalPrice = null;
                comment = null;
                createdAtText = null;
                numberText = null;
                sumText = null;
                shopName = null;
                shopAddress = null;
                imageUrl = null;
                paymentMethodBackground = null;
                hasOrder = false;
                hasSum = false;
                hasTotalPrice = false;
                hasTime = false;
                hasDeliveryPrice = false;
                noFinalDeliveryPrice = false;
                commentVisibility = 0;
                paymentMethodVisibility = 0;
                deliveryTypeVisibility = 0;
                addressVisibility = 0;
            }

            if ((dirtyFlags & 0xeL) != 0L) {
                // Registered under slot 1 on each pass, like the order LiveData, so a new view
                // model's UI state replaces the old one.
                LiveData<ViewState<kotlin.Unit>> viewStateData = vm != null ? vm.getUiState() : null;
                updateLiveDataRegistration(1, viewStateData);
                viewState = viewStateData != null ? viewStateData.getValue() : null;

                boolean hasError;
                boolean loading;
                boolean contentVisible;
                if (viewState != null) {
                    refreshing = viewState.isRefreshing();
                    // The progress bar shows only when loading without refreshing, so a
                    // pull-to-refresh shows just the refresh layout's spinner. For example,
                    // loading true with refreshing true gives progressVisibility 8.
                    loading = viewState.getLoading() && !refreshing;
                    hasError = viewState.getFailed();
                    // Content is visible unless the state failed. With no state at all, content,
                    // progress and error views are all hidden.
                    contentVisible = !hasError;
                } else {
                    hasError = false;
                    loading = false;
                    contentVisible = false;
                    refreshing = false;
                }

                dirtyFlags |= loading ? 549755813888L : 274877906944L;
                dirtyFlags |= hasError ? 137438953472L : 68719476736L;
                dirtyFlags |= contentVisible ? 128L : 64L;

                errorVisibility = hasError ? 0 : 8;
                progressVisibility = loading ? 0 : 8;
                contentVisibility = contentVisible ? 0 : 8;
            } else {
                viewState = null;
                errorVisibility = 0;
                progressVisibility = 0;
                contentVisibility = 0;
                refreshing = false;
            }
        } else {
            order = null;
            sum = null;
            finalDeliveryPrice = null;
            deliveryPrice = null;
            totalPrice = null;
            comment = null;
            createdAtText = null;
            numberText = null;
            sumText = null;
            shopName = null;
            shopAddress = null;
            imageUrl = null;
            paymentMethodBackground = null;
            hasOrder = false;
            hasSum = false;
            hasTotalPrice = false;
            hasTime = false;
            hasDeliveryPrice = false;
            noFinalDeliveryPrice = false;
            commentVisibility = 0;
            paymentMethodVisibility = 0;
            deliveryTypeVisibility = 0;
            addressVisibility = 0;
            viewState = null;
            errorVisibility = 0;
            progressVisibility = 0;
            contentVisibility = 0;
            refreshing = false;
        }

        String finalDeliveryPriceText;
        // Formatted only when a final delivery price exists, as flagged by 0x4000000.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            finalDeliveryPriceText = this.mboundView25.getResources().getString(R.string.format_string_currency, finalDeliveryPrice);
        } else {
            finalDeliveryPriceText = null;
        }

        // Needs the order-present bit first, then non-null payment data.
        boolean hasPayment = (dirtyFlags & 0x200000L) != 0L && (order != null ? order.getPaymentData() : null) != null;
        // Parsed only when the delivery price is non-null (bit 0x8000). The row shows only for a
        // value above zero, so "0" hides it and "25.5" shows it.
        boolean positiveDeliveryPrice = (dirtyFlags & 0x8000L) != 0L && Double.parseDouble(deliveryPrice) > 0.0;

        String deliveryPriceText;
        if ((dirtyFlags & 0x8000000L) != 0L) {
            deliveryPriceText = this.mboundView25.getResources().getString(R.string.format_string_currency, deliveryPrice);
        } else {
            deliveryPriceText = null;
        }

        // The receipt sum and total price follow the same rule: they are parsed only when present
        // and shown only when above zero.
        boolean positiveSum = (dirtyFlags & 0x800000L) != 0L && Double.parseDouble(sum) > 0.0;
        boolean positiveTotalPrice = (dirtyFlags & 0x20000000L) != 0L && Double.parseDouble(totalPrice) > 0.0;
        // The readiness date row needs both the readiness time (bit 0x2000000) and the readiness
        // date.
        boolean hasDate = (dirtyFlags & 0x2000000L) != 0L && (order != null ? order.getReadinessDate() : null) != null;

        int deliveryPriceRowVisibility;
        int sumRowVisibility;
        int dateVisibility;
        int totalPriceRowVisibility;
        if ((dirtyFlags & 0xdL) != 0L) {
            // Each derived flag is forced false when its source value is missing, so every row
            // stays hidden unless its value exists.
            if (!hasDeliveryPrice) {
                positiveDeliveryPrice = false;
            }
            if (!hasOrder) {
                hasPayment = false;
            }
            if (!hasSum) {
                positiveSum = false;
            }
            if (!hasTime) {
                hasDate = false;
            }
            // an explicit final delivery price wins over the default one
            if (!noFinalDeliveryPrice) {
                deliveryPriceText = finalDeliveryPriceText;
            }
            if (!hasTotalPrice) {
                positiveTotalPrice = false;
            }

            // These bits live only in this pass; 0x20000 (payment present) is read next to decide
            // the action button.
            dirtyFlags |= positiveDeliveryPrice ? 8589934592L : 4294967296L;
            dirtyFlags |= hasPayment ? 0x20000L : 0x10000L;
            dirtyFlags |= positiveSum ? 32L : 16L;
            dirtyFlags |= hasDate ? 2048L : 1024L;
            dirtyFlags |= positiveTotalPrice ? 512L : 256L;

            deliveryPriceRowVisibility = positiveDeliveryPrice ? 0 : 8;
            sumRowVisibility = positiveSum ? 0 : 8;
            dateVisibility = hasDate ? 0 : 8;
            totalPriceRowVisibility = positiveTotalPrice ? 0 : 8;
        } else {
            deliveryPriceRowVisibility = 0;
            sumRowVisibility = 0;
            dateVisibility = 0;
            hasPayment = false;
            totalPriceRowVisibility = 0;
            deliveryPriceText = null;
        }

        // The action button shows only for an order with payment data whose status is not
        // REJECTED. For example, payment data with status REJECTED gives actionVisibility 8.
        boolean notRejected = (dirtyFlags & 0x20000L) != 0L && (order != null ? order.getStatus() : null) != PreOrderStatusEnum.REJECTED;
        int actionVisibility;
        if ((dirtyFlags & 0xdL) != 0L) {
            if (!hasPayment) {
                notRejected = false;
            }
            dirtyFlags |= notRejected ? 8192L : 4096L;
            actionVisibility = notRejected ? 0 : 8;
        } else {
            actionVisibility = 0;
        }

        // Writes every order-derived view; runs for order, view model or full-invalidation
        // changes.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, createdAtText);
            TextViewBindingAdapter.setText(this.deliveryInfoText, shopName);
            TextViewBindingAdapter.setText(this.mboundView11, shopAddress);
            this.mboundView11.setVisibility(addressVisibility);
            this.mboundView13.setVisibility(deliveryTypeVisibility);

            TextView deliveryTypeView = this.mboundView14;
            PreOrderParamsDto courierParams;
            PreOrderDeliveryTypeEnum courierDeliveryType;
            // The courier line is shown with its label only for the DELIVERY type; any other type,
            // or no type, hides it.
            if (order != null && (courierParams = order.getInfo()) != null) {
                courierDeliveryType = courierParams.getDeliveryType();
            } else {
                courierDeliveryType = null;
            }
            if (courierDeliveryType == PreOrderDeliveryTypeEnum.DELIVERY) {
                deliveryTypeView.setVisibility(View.VISIBLE);
                deliveryTypeView.setText(deliveryTypeView.getContext().getString(R.string.pre_order_text_delivery_type_by_courier));
            } else {
                deliveryTypeView.setVisibility(View.GONE);
            }

            TextView deliveryDetailsView = this.mboundView15;
            PreOrderParamsDto detailsParams;
            PreOrderDeliveryTypeEnum detailsDeliveryType;
            if (order != null && (detailsParams = order.getInfo()) != null) {
                detailsDeliveryType = detailsParams.getDeliveryType();
            } else {
                detailsDeliveryType = null;
            }
            // Cases follow the enum ordinal plus one. Ordinal 0 uses the street name and house
            // number from the order info, ordinal 1 the takeaway label and ordinal 2 the table
            // label. A null type or a higher ordinal clears the text.
            int detailsCase = detailsDeliveryType == null ? -1
                    : detailsDeliveryType.ordinal() + 1;
            String deliveryDetails;
            switch (detailsCase) {
                case 1:
                    deliveryDetails = androidx.activity.result.d.g(order.getInfo().getStreetName(), " ", order.getInfo().getHouseNumber());
                    break;
                case 2:
                    deliveryDetails = deliveryDetailsView.getContext().getString(R.string.pre_order_text_delivery_type_takeaway);
                    break;
                case 3:
                    deliveryDetails = deliveryDetailsView.getContext().getString(R.string.pre_order_text_delivery_type_table);
                    break;
                default:
                    deliveryDetails = null;
                    break;
            }
            deliveryDetailsView.setText(deliveryDetails);

            TextView tableNumberView = this.mboundView16;
            PreOrderParamsDto tableParams;
            PreOrderDeliveryTypeEnum tableDeliveryType;
            if (order != null && (tableParams = order.getInfo()) != null) {
                tableDeliveryType = tableParams.getDeliveryType();
            } else {
                tableDeliveryType = null;
            }
            int tableCase = tableDeliveryType == null ? -1
                    : tableDeliveryType.ordinal() + 1;
            // The table number is filled only for delivery type ordinal 2 (case 3), the same case
            // that shows the table label; otherwise the text is cleared.
            tableNumberView.setText(tableCase == 3 ? androidx.activity.result.d.f("\u2116", order.getInfo().getTableNumber()) : null);

            this.mboundView17.setVisibility(dateVisibility);

            TextView dateView = this.mboundView18;
            // Requires both readiness date and time; when either is missing, the view's text is
            // left as it was.
            if (order != null && order.getReadinessDate() != null && order.getReadinessTime() != null) {
                String dateTime = androidx.activity.result.d.g(order.getReadinessDate(), " ", order.getReadinessTime());
                // Input must start with "yyyy-MM-dd HH:mm" (any seconds are ignored) and is
                // rewritten as "dd.MM.yyyy HH:mm". Both formats use the default locale and time zone.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                // Text that does not match the pattern gives null, and the existing text is kept.
                Date date = inputFormat.parse(dateTime, new ParsePosition(0));
                if (date != null) {
                    dateView.setText(outputFormat.format(date));
                }
            }

            // The divider background chosen above and the payment visibility both apply to the
            // same payment method block.
            this.mboundView19.setBackground(paymentMethodBackground);
            this.mboundView19.setVisibility(paymentMethodVisibility);

            TextView paymentMethodView = this.mboundView20;
            PreOrderParamsDto paymentParams;
            LanvoRiaMethodEnum paymentMethod;
            if (order != null && (paymentParams = order.getInfo()) != null) {
                paymentMethod = paymentParams.getPaymentMethod();
            } else {
                paymentMethod = null;
            }
            // Ordinals 0, 1 and 2 of the payment method pick the cash, card and online labels; a
            // null method or a higher ordinal clears the text.
            int paymentCase = paymentMethod == null ? -1
                    : paymentMethod.ordinal() + 1;
            String paymentMethodText;
            switch (paymentCase) {
                case 1:
                    paymentMethodText = paymentMethodView.getContext().getString(R.string.pre_order_text_payment_method_cash);
                    break;
                case 2:
                    paymentMethodText = paymentMethodView.getContext().getString(R.string.pre_order_text_payment_method_card);
                    break;
                case 3:
                    paymentMethodText = paymentMethodView.getContext().getString(R.string.pre_order_text_payment_method_online);
                    break;
                default:
                    paymentMethodText = null;
                    break;
            }
            paymentMethodView.setText(paymentMethodText);

            this.mboundView22.setVisibility(commentVisibility);
            // The comment text is set even when its row is hidden for being empty.
            TextViewBindingAdapter.setText(this.mboundView23, comment);
            this.mboundView24.setVisibility(deliveryPriceRowVisibility);
            // Holds the final delivery price text when one exists, otherwise the default delivery
            // price text chosen above.
            TextViewBindingAdapter.setText(this.mboundView25, deliveryPriceText);
            this.mboundView26.setVisibility(sumRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView27, sumText);
            this.mboundView28.setVisibility(totalPriceRowVisibility);

            // total = sum + final delivery price, or the default delivery price when there is none
            TextView totalView = this.mboundView29;
            String sumValue;
            double sumAmount;
            // The receipt's money total counts as 0 when the order, the receipt or the value is
            // missing.
            if (order != null && order.getReceipt() != null && (sumValue = order.getReceipt().getTotalPriceInMoney()) != null) {
                sumAmount = Double.parseDouble(sumValue);
            } else {
                sumAmount = 0.0;
            }
            String totalText;
            // With no delivery price the total is the sum alone. Otherwise the delivery price is
            // parsed and added, so a sum of 120.5 and a delivery price of 30 give 150.5, formatted
            // with format_double_currency.
            if ((order != null ? order.getDeliveryPrice() : null) == null) {
                double deliveryAmount = 0.0;
                if (order != null) {
                    String deliveryPriceValue = order.getDeliveryPrice();
                    if (deliveryPriceValue != null) {
                        deliveryAmount = Double.parseDouble(deliveryPriceValue);
                    }
                }
                totalText = totalView.getContext().getString(R.string.format_double_currency, Double.valueOf(deliveryAmount + sumAmount));
            } else {
                double finalDeliveryAmount = Double.parseDouble(order.getDeliveryPrice());
                totalText = totalView.getContext().getString(R.string.format_double_currency, Double.valueOf(finalDeliveryAmount + sumAmount));
            }
            totalView.setText(totalText);

            View statusView = this.mboundView4;
            PreOrderStatusEnum status = order != null ? order.getStatus() : null;
            // A labelled block, so that a null status breaks out and leaves the status background
            // unchanged.
            statusBackground:
            {
                int colorRes;
                switch (status == null ? -1
                        : new int[]{1, 3, 4, 5, 6, 2}[status.ordinal()]) {
                    case 1:
                        colorRes = R.color.colorPreOrderStatusOpened;
                        break;
                    case 2:
                        colorRes = R.color.colorPreOrderStatusRejected;
                        break;
                    case 3:
                        colorRes = R.color.colorPreOrderStatusConfirmed;
                        break;
                    case 4:
                        colorRes = R.color.colorPreOrderStatusProcessed;
                        break;
                    case 5:
                        colorRes = R.color.colorPreOrderStatusInDelivery;
                        break;
                    case 6:
                        colorRes = R.color.colorPreOrderStatusClosed;
                        break;
                    default:
                        break statusBackground;
                }
                Context context = statusView.getContext();
                int color = kotlin.reflect.p_2.s(context, colorRes);
                Drawable background = kotlin.reflect.p_2.G(statusView.getContext(), R.drawable.shape_rect_surface_rounded_top);
                // The rounded-top shape is tinted with the status color only when the drawable was
                // found; the drawable, possibly null, is set as the background either way.
                if (background != null) {
                    background.setTint(color);
                }
                statusView.setBackground(background);
            }

            // The status icon, the status text and the shop image are handed to shared binding
            // helpers, which get the whole order or the thumbnail URL, either of which may be
            // null.
            PreOrderBindings.setStatusIcon(this.mboundView5, order);
            PreOrderBindings.setStatusText(this.mboundView6, order);
            ImageBindings.setImage(this.mboundView9, imageUrl);
            TextViewBindingAdapter.setText(this.subtitleText, numberText);
            this.actionButton.setVisibility(actionVisibility);
        }

        // Applies the UI state whenever the state, the view model or a full invalidation is
        // pending.
        if ((dirtyFlags & 0xeL) != 0L) {
            // The error page gets the same state and its visibility, so its own bindings can show
            // the failure.
            this.errorStubBinding.setViewState(viewState);
            this.errorStubBinding.setErrorVisibility(errorVisibility);
            this.mboundView2.setVisibility(progressVisibility);
            this.scrollContainer.setVisibility(contentVisibility);
            // Drives the swipe spinner straight from the state's refreshing flag, which is false
            // when there is no state.
            this.refreshLayout.setRefreshing(refreshing);
        }

        // Runs only on a full invalidation. It wires retry to mcallback1 and sets up the item
        // list: fixed size, no change animations, a spacing decoration built from the unit_dp_16,
        // unit_dp_4 and unit_dp_16 dimensions, and nested scrolling off.
        if ((dirtyFlags & 8L) != 0L) {
            this.errorStubBinding.setOnRetryClick(this.mcallback1);
            ExtensionUtils.setHasFixedSize(this.itemsList, true);
            ExtensionUtils.setChangeAnimationsEnabled(this.itemsList, false);
            RecyclerView listView = this.itemsList;
            float horizontalSpacing = listView.getResources().getDimension(R.dimen.unit_dp_16);
            float itemSpacing = this.itemsList.getResources().getDimension(R.dimen.unit_dp_4);
            float edgeSpacing = this.itemsList.getResources().getDimension(R.dimen.unit_dp_16);
            ExtensionUtils.addItemDecoration(listView, new EdgeSpacingFactory(horizontalSpacing, itemSpacing, edgeSpacing));
            ExtensionUtils.setNestedScrollingEnabled(this.itemsList, false);
        }

        // Flushes the included page's pending bindings on every pass, after its state has been set
        // above.
        this.errorStubBinding.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.errorStubBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.errorStubBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceIndex, View callbackArg) {
        PreOrderFragmentVM vm = this.mViewModel;
        if (vm != null) {
            vm.getUiActions().setValue(ProjectActionState.Load.INSTANCE);
        }
    }

    static {
        // 33 matches the slot count used by mapBindings; slot 1's include puts the error page
        // binding in slot 30.
        includedLayouts = new ViewDataBinding.IncludedLayouts(33);
        includedLayouts.setIncludes(1, new String[]{"layout_stub_error_page"}, new int[]{30}, new int[]{R.layout.layout_stub_error_page});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.payment_method_icon_image_view, 31);
        viewsWithIds.put(R.id.payment_method_info_layout, 32);
    }
}
