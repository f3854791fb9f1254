/*
 * Declares the pre-orders screen's three views and fixes them at construction. A subclass resolves
 * the views and supplies the variable and binding logic.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** fragment_pre_orders' views: the pre-orders list under pull-to-refresh and the guest's sign-in stub. */
public abstract class FragmentPreOrdersBinding extends ViewDataBinding {
    public final LayoutStubLoginBinding loginStub;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The views arrive already resolved, and localFieldCount tells ViewDataBinding how many
     * observable slots to reserve.
     */
    public FragmentPreOrdersBinding(Object bindingComponent, View root, int localFieldCount, LayoutStubLoginBinding loginStub,
            RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.loginStub = loginStub;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }
}
