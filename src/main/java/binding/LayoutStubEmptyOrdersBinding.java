/*
 * Binds the empty-orders stub, a layout with no data, passing the component and root through to
 * StaticLayoutBinding.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** layout_stub_empty_orders: views only. */
public class LayoutStubEmptyOrdersBinding extends StaticLayoutBinding {
    public LayoutStubEmptyOrdersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
