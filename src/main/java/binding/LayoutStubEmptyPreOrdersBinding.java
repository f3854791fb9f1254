/*
 * Passes the binding component and root view straight to StaticLayoutBinding and adds no fields or
 * behaviour of its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** layout_stub_empty_pre_orders: views only. */
public class LayoutStubEmptyPreOrdersBinding extends StaticLayoutBinding {
    public LayoutStubEmptyPreOrdersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
