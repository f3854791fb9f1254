/*
 * Base binding for an orders list that only keeps the RecyclerView passed to its constructor;
 * subclasses supply the slots and binding logic.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OrdersListBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public OrdersListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
