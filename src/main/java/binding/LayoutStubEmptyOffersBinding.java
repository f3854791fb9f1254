/*
 * Binds the empty-offers stub, which has no data of its own; StaticLayoutBinding receives the
 * component and root unchanged.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** layout_stub_empty_offers: views only. */
public class LayoutStubEmptyOffersBinding extends StaticLayoutBinding {
    public LayoutStubEmptyOffersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
