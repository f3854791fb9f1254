/*
 * Binds one pre-order item to a card. setVariable stores the pre-order (id 4) and sets bit 0x1,
 * and invalidateAll sets 0x2. When either bit is set, executeBindings derives texts and flags from
 * the pre-order and its shop and writes them to the views. The creation time is formatted into
 * amountText. The shop's name, address and thumbnail go to dateText, deliveryText and receiptIcon,
 * and the receipt total and order id become resource strings. The status sets the background of
 * the view in slot 1 and, through PreOrderBindings, the views in slots 2 and 3, while the
 * readiness date and time are reformatted into orderTimeText.
 */
package binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.PreOrderStatusEnum;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.binding.ImageBindings;
import ua.com.wl.presentation.views.binding.PreOrderBindings;
import ua.com.wl.utils.TextFormatter;

public class PreOrderItemBinding extends PreOrderItemBindingBase {

    /**
     * Only the views for slots 11 and 12 are found by id; the remaining views fill slots 0 to 10.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.dotted, 11);
        viewIndexes.put(R.id.time_receipt_title, 12);
    }

    /**
     * Bit 0x1 marks a new pre-order and 0x2 a full invalidation; executeBindings tests both with
     * mask 0x3.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayoutCompat mboundView1;
    public final AppCompatImageView mboundView2;
    public final MaterialTextView mboundView3;
    public final AppCompatImageView receiptIcon;
    public final MaterialTextView dateText;
    public final MaterialTextView deliveryText;
    public final MaterialTextView priceText;

    public PreOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, 0 to 12, match the highest index the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexes));
    }

    private PreOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0]
                , (MaterialTextView) bindings[5]
                , (AppCompatImageView) bindings[11]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[10]
                , (MaterialTextView) bindings[12]
                );
        // The base class received slots 0, 5, 11, 4, 10 and 12; the views this class keeps itself
        // come from slots 1 to 3 and 6 to 9.
        this.cardView.setTag(null);
        this.amountText.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.receiptIcon = (AppCompatImageView) bindings[6];
        this.receiptIcon.setTag(null);
        this.dateText = (MaterialTextView) bindings[7];
        this.dateText.setTag(null);
        this.deliveryText = (MaterialTextView) bindings[8];
        this.deliveryText.setTag(null);
        this.priceText = (MaterialTextView) bindings[9];
        this.priceText.setTag(null);
        this.orderNumberText.setTag(null);
        this.orderTimeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // variable id of preOrder
            if (4 == variableId) {
                // The cast throws ClassCastException for a non-null value of another type; null is
                // accepted and makes the shop-derived texts null on the next pass.
                this.mPreOrder = (preorder.PreOrderDto) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(4);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        try {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            preorder.PreOrderDto preOrder = mPreOrder;
            // Non-zero when setVariable or invalidateAll ran since the last pass; otherwise the
            // derived values stay at their defaults and the view writes below are skipped.
            long changedFlags = dirtyFlags & 0x3L;
            String deliveryName;
            String formattedAmount;
            String priceString;
            String orderNumberString;
            String deliveryAddress;
            int deliveryVisibility;
            String deliveryImageUrl;

            if (changedFlags != 0) {
                app.dto.shop.Shop delivery;
                String amount;
                String price;
                int number;
                if (preOrder != null) {
                    delivery = preOrder.getShop();
                    amount = preOrder.getCreatedAt();
                    // A pre-order without a receipt gives a null price instead of failing on
                    // getTotalPrice.
                    price = preOrder.getReceipt() != null ? preOrder.getReceipt().getTotalPrice() : null;
                    number = preOrder.getId();
                }
                else {
                    delivery = null;
                    amount = null;
                    price = null;
                    // Without a pre-order the number falls back to 0 for the order number string.
                    number = 0;
                }
                if (delivery != null) {
                    deliveryAddress = delivery.address;
                    deliveryImageUrl = delivery.thumbImage;
                    deliveryName = delivery.name;
                }
                else {
                    deliveryName = null;
                    deliveryAddress = null;
                    deliveryImageUrl = null;
                }
                formattedAmount = TextFormatter.formatDateTime(amount, false, false);
                // The raw total, which may be null, is passed as the format argument of
                // format_string_currency.
                priceString = this.priceText.getResources().getString(R.string.format_string_currency, price);
                orderNumberString = this.orderNumberText.getResources().getString(R.string.pre_order_text_number, Integer.valueOf(number));

                // TextUtils.isEmpty treats null and "" alike, so a shop without an address, or no
                // shop at all, hides deliveryText with View.GONE.
                boolean hasDeliveryAddress = !TextUtils.isEmpty(deliveryAddress);
                if (changedFlags != 0) {
                    dirtyFlags |= hasDeliveryAddress ? 0x8L : 0x4L;
                }
                deliveryVisibility = !hasDeliveryAddress ? View.GONE : View.VISIBLE;
            }
            else {
                deliveryAddress = null;
                deliveryImageUrl = null;
                orderNumberString = null;
                formattedAmount = null;
                deliveryVisibility = 0;
                priceString = null;
                deliveryName = null;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, formattedAmount);

                // background colour follows the pre-order status
                View statusView = this.mboundView1;
                PreOrderStatusEnum status;
                if (preOrder != null) {
                    status = preOrder.getStatus();
                }
                else {
                    status = null;
                }
                Drawable drawable;
                Context context;
                int colorRes;
                // status.ordinal() indexes the table, and the number found picks the case: ordinal
                // 0 maps to 1, the opened colour, and ordinal 5 maps to 2, the rejected colour,
                // while a null status gives -1 and the default case.
                switch (status == null ? -1
                        : new int[]{1, 3, 4, 5, 6, 2}[status.ordinal()]) {
                    case 1:
                        context = statusView.getContext();
                        colorRes = R.color.colorPreOrderStatusOpened;
                        // Every case gets its drawable the same way, from the status view's
                        // context and the case's colour resource.
                        drawable = kotlin.reflect.p_2.t(context, colorRes);
                        break;
                    case 2:
                        context = statusView.getContext();
                        colorRes = R.color.colorPreOrderStatusRejected;
                        drawable = kotlin.reflect.p_2.t(context, colorRes);
                        break;
                    case 3:
                        context = statusView.getContext();
                        colorRes = R.color.colorPreOrderStatusConfirmed;
                        drawable = kotlin.reflect.p_2.t(context, colorRes);
                        break;
                    case 4:
                        context = statusView.getContext();
                        colorRes = R.color.colorPreOrderStatusProcessed;
                        drawable = kotlin.reflect.p_2.t(context, colorRes);
                        break;
                    case 5:
                        context = statusView.getContext();
                        colorRes = R.color.colorPreOrderStatusInDelivery;
                        drawable = kotlin.reflect.p_2.t(context, colorRes);
                        break;
                    case 6:
                        context = statusView.getContext();
                        colorRes = R.color.colorPreOrderStatusClosed;
                        drawable = kotlin.reflect.p_2.t(context, colorRes);
                        break;
                    default:
                        // With no status the drawable is null, so setBackground removes any
                        // background set by an earlier pass.
                        drawable = null;
                        break;
                }
                statusView.setBackground(drawable);

                // Both helpers receive the whole pre-order, null included, rather than a value
                // derived here.
                PreOrderBindings.setStatusIcon(this.mboundView2, preOrder);
                PreOrderBindings.setStatusText(this.mboundView3, preOrder);
                ImageBindings.setImage(this.receiptIcon, deliveryImageUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, deliveryName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, deliveryAddress);
                // GONE also removes the view's space from the layout, unlike INVISIBLE.
                this.deliveryText.setVisibility(deliveryVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, orderNumberString);

                TextView timeView = this.orderTimeText;
                // With a null pre-order this block is skipped, so orderTimeText keeps whatever
                // text it had before.
                if (preOrder != null) {
                    String dateTime = androidx.activity.result.d.g(preOrder.getReadinessDate(), " ", preOrder.getReadinessTime());
                    // The combined text must start with yyyy-MM-dd HH:mm; any seconds are ignored.
                    // It is shown as dd.MM.yyyy HH:mm, so the day comes first.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    // Both formats use the device's default time zone, so parsing and formatting
                    // cancel out and the shown hour equals the stored one.
                    SimpleDateFormat format1 = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                    // Text that does not match the pattern gives null and clears the time text.
                    Date date = format.parse(dateTime, new ParsePosition(0));
                    timeView.setText(date != null ? format1.format(date) : null);
                }
            }
        } catch (Throwable thrown) {
            // Because sneakyThrow is declared to return RuntimeException, this line can be a
            // throw, which tells the compiler the catch block never completes normally.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as ParseException) without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // as is, with its own type and stack trace.
        throw (T) thrown;
    }
}
