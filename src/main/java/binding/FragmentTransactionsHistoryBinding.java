/*
 * Lays out the transactions history list through RefreshListBinding, passing the component and
 * root unchanged.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentTransactionsHistoryBinding extends RefreshListBinding {
    public FragmentTransactionsHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
