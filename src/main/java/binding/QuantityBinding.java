/*
 * Abstract binding with a quantity variable that subclasses set through setQuantity; the
 * constructor keeps neither view it receives.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class QuantityBinding extends ViewDataBinding {
    public Integer quantity;

    public QuantityBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        super(obj, view, i);
    }

    public abstract void setQuantity(Integer num);
}
