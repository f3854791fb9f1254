/*
 * Binds the empty-bookings stub, which takes no data, by passing the component and root to
 * StaticLayoutBinding.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** layout_stub_empty_bookings: views only. */
public class LayoutStubEmptyBookingsBinding extends StaticLayoutBinding {
    public LayoutStubEmptyBookingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
