/*
 * Hands the binding component and root view unchanged to StaticLayoutBinding; the class adds no
 * fields, variables or overrides of its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** layout_stub_empty_transactions_history: views only. */
public class LayoutStubEmptyTransactionsHistoryBinding extends StaticLayoutBinding {
    public LayoutStubEmptyTransactionsHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
