/*
 * Binds one order line, an OrderProductItemDto held in the inherited viewModel, to three text
 * views: the product name as title, a currency-formatted price as subtitle, and a quantity line as
 * content. setVariable stores the item and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings clears the bits under the lock and rewrites all three views when either bit is
 * present. No field is observed (local field count 0, onFieldChange returns false), so a change
 * inside the same item object shows only after the item is set again or the binding is
 * invalidated.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import order.dto.OrderProductDto;
import order.dto.OrderProductItemDto;
import ua.com.wl.dongustavo.R;

public class OrderItemBinding extends ThreeTextBinding {

    /**
     * Pending-change bits: 1 means the item was set and 2 means a full invalidation. Bits 4 and 8
     * are added only to the local copy inside executeBindings.
     */
    public long mDirtyFlags;

    public OrderItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots and no id map: the root layout is slot 0 and the three text views are slots 1
        // to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private OrderItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mapBindings has already found each view by its tag, so the tags are cleared here.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        ((MaterialTextView) this.content).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so a setVariable call during
            // binding sets fresh bits for another pass.
            long j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            j = j2;
        }
        OrderProductItemDto item = (OrderProductItemDto) this.viewModel;
        // Mask 3 covers bits 1 and 2. If neither is set, no view is touched.
        long j3 = 3 & j;
        String finalPrice;
        String productName;
        boolean z;
        if (j3 != 0) {
            OrderProductDto product;
            if (item != null) {
                product = item.getProduct();
                finalPrice = item.getTotalPrice();
            } else {
                product = null;
                finalPrice = null;
            }
            productName = product != null ? product.getName() : null;
            // A null total price chooses the fallback. Bit 8 formats the plain price and bit 4
            // formats the total. Example: a total of 250 gives format_string_currency with 250; a
            // null total with a price of 100 gives it with 100.
            z = finalPrice == null;
            if (j3 != 0) {
                if (z) {
                    j |= 8;
                } else {
                    j |= 4;
                }
            }
        } else {
            productName = null;
            finalPrice = null;
            z = false;
        }
        // The currency text is built from the subtitle view's resources, and only for the branch
        // chosen above.
        String finalPriceText = (j & 4) != 0 ? this.subtitleText.getResources().getString(R.string.format_string_currency, finalPrice) : null;
        String priceText;
        if ((j & 8) != 0) {
            String price = item != null ? item.getPrice() : null;
            priceText = this.subtitleText.getResources().getString(R.string.format_string_currency, price);
        } else {
            priceText = null;
        }
        long j4 = j & 3;
        // The subtitle is the price text when the total is null, otherwise the total text.
        String subtitle = j4 != 0 ? z ? priceText : finalPriceText : null;
        if (j4 != 0) {
            TextViewBindingAdapter.setText(this.titleText, productName);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            TextView view = (MaterialTextView) this.content;
            com.facebook.appevents.ml.e_2.i(view, "view");
            com.facebook.appevents.ml.e_2.i(item, "item");
            // A null weight unit uses the order_text_item_qty_with_out_decimal string; any unit
            // uses the two-decimal weight string. Both receive the quantity boxed as a Float.
            view.setText((CharSequence) (item.getWeightUnit() == null
                    ? view.getContext().getString(R.string.order_text_item_qty_with_out_decimal, Float.valueOf(item.getQuantity()))
                    : view.getContext()
                    .getString(R.string.order_text_item_qty_for_weight_two_decimals, Float.valueOf(item.getQuantity()))));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set. Mask 3 includes it, so the next pass rewrites all three views
            // from the current item.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 4 is accepted. Any other id returns false and leaves the item
        // unchanged.
        if (4 != i) {
            return false;
        }
        this.viewModel = (OrderProductItemDto) obj;
        synchronized (this) {
            // Bit 1 marks the item as changed, and requestRebind schedules executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}
