/*
 * Gives the append row its binding through StaticLayoutBinding, passing the component and root
 * unchanged.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** item_append: views only. */
public class ItemAppendBinding extends StaticLayoutBinding {
    public ItemAppendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
