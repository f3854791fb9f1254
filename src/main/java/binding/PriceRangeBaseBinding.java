/*
 * Base binding holding a delivery price text and a prices range text, set once by the constructor.
 */
package binding;

import android.view.View;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PriceRangeBaseBinding extends ViewDataBinding {
    public final MaterialTextView deliveryPriceTextView;
    public final MaterialTextView pricesRangeTextView;

    /**
     * Both arguments are MaterialTextView, so swapping them compiles but shows each value in the
     * other view.
     */
    public PriceRangeBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView deliveryPriceTextView, MaterialTextView pricesRangeTextView) {
        super(bindingComponent, root, localFieldCount);
        this.deliveryPriceTextView = deliveryPriceTextView;
        this.pricesRangeTextView = pricesRangeTextView;
    }
}
