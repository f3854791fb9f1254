/*
 * Holds a single time button for a data binding, with mText as its bound text, which is null until
 * assigned.
 */
package binding;

import android.view.View;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
    public final MaterialButton timeButton;
    public String mText;

    public ButtonBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton timeButton) {
        super(bindingComponent, root, localFieldCount);
        this.timeButton = timeButton;
    }
}
