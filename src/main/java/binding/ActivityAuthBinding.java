/*
 * Passes the binding component and root straight to StaticLayoutBinding and adds no fields or
 * variables of its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** activity_auth: views only. */
public class ActivityAuthBinding extends StaticLayoutBinding {
    public ActivityAuthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
