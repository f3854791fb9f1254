/*
 * Base binding for one pre-order row: the constructor stores the card, the amount, order number
 * and order time texts, the dotted image and the receipt-time title, and mPreOrder holds the
 * PreOrderDto for a subclass to bind.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import preorder.PreOrderDto;

/** item_pre_order: one pre-order of the list (variable 4). */
public abstract class PreOrderItemBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final MaterialTextView amountText;
    public final AppCompatImageView dotted;
    public final MaterialTextView orderNumberText;
    public final MaterialTextView orderTimeText;
    public final MaterialTextView timeReceiptTitle;
    /**
     * Starts null and has no setter in this class.
     */
    public PreOrderDto mPreOrder;

    /**
     * Four parameters are MaterialTextView, so passing them out of order compiles but binds the
     * wrong views.
     */
    public PreOrderItemBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, MaterialTextView amountText,
                                   AppCompatImageView dotted, MaterialTextView orderNumberText, MaterialTextView orderTimeText, MaterialTextView timeReceiptTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.amountText = amountText;
        this.dotted = dotted;
        this.orderNumberText = orderNumberText;
        this.orderTimeText = orderTimeText;
        this.timeReceiptTitle = timeReceiptTitle;
    }
}
