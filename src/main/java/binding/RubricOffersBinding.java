/*
 * Abstract ViewDataBinding base for a rubric's offers screen. It holds the RecyclerView and
 * SwipeRefreshLayout as public final fields and a mutable viewModel reference, and forwards
 * component, root and field count to the superclass.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;

public abstract class RubricOffersBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public RubricOffersFragmentVM viewModel;

    public RubricOffersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
    }
}
