/*
 * Abstract data-binding base for the orders screen. Its constructor stores a nested login-stub
 * binding, a RecyclerView and a SwipeRefreshLayout in final fields.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;

public abstract class OrdersFragmentBinding extends ViewDataBinding {

    @NonNull
    public final LayoutStubLoginBinding listStub;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Plain mutable field for the view model. This class never reads or writes it, so setting it
     * is left to subclasses or callers.
     */
    public OrdersFragmentVM mViewModel;

    public OrdersFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , LayoutStubLoginBinding listStub
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listStub = listStub;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
