/*
 * Abstract base for the coupon list screen's binding: it holds the list and swipe-refresh views
 * given by a subclass and the vm field that subclass binds from.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.coupons.CouponsFragmentVM;

public abstract class CouponsFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public CouponsFragmentVM vm;

    public CouponsFragmentBinding(Object o, View view, int i, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(o, view, i);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
