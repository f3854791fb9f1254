/*
 * Makes the no-variable base constructible by forwarding to StaticLayoutBinding's protected
 * constructor.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** stub_layout: views only. */
public class StubLayoutBinding extends StaticLayoutBinding {
    public StubLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
