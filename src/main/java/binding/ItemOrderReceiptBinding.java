/*
 * Renders one receipt line from an OrderReceiptWrapper: name, count, total price, promotional
 * price and cash back. Views are found with findViewById rather than mapBindings. setVariable
 * stores the line and requests a rebind. hasPendingBindings is true whenever a line is held, so
 * the library's pass runs executeBindings, which copies every field onto the views.
 */
package binding;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.order.OrderReceiptWrapper;

/** item_order_receipt: a receipt line (name, count, price struck through when a promotion changed it, cash back); the line under id 4. */
public class ItemOrderReceiptBinding extends ViewDataBinding {
    public final TextView nameText, countText, priceText, actualPriceText, bonusesText;
    public OrderReceiptWrapper item;

    public ItemOrderReceiptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        nameText = root.findViewById(R.id.name_text);
        countText = root.findViewById(R.id.count_text);
        priceText = root.findViewById(R.id.price_text);
        actualPriceText = root.findViewById(R.id.actual_price_text);
        bonusesText = root.findViewById(R.id.bonuses_text);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled. Other types throw on the cast, and a null line leaves the views as
        // last bound.
        if (variableId != 4) return false;
        item = (OrderReceiptWrapper) variable;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return item != null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        if (item == null) return;
        nameText.setText(item.name);
        countText.setText(item.count);
        priceText.setText(item.totalPrice);
        // Toggles only the strike-through bit and keeps the other paint flags. With
        // isPromotionUsed true the total is struck and actualPriceText shows; with false the bit
        // is removed and actualPriceText hidden, so a reused row never keeps a stale strike.
        priceText.setPaintFlags(item.isPromotionUsed ? priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        actualPriceText.setText(item.actualTotalPrice);
        actualPriceText.setVisibility(item.isPromotionUsed ? View.VISIBLE : View.GONE);
        bonusesText.setText(item.bonusesCashBackAmount);
    }
}
