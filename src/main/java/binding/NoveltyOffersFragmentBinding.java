/*
 * Keeps the refresh layout, list and progress bar as final fields and leaves viewModel as a public
 * field, starting null, for a subclass to fill and bind.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;

/** Base of the novelty offers binding: the paged list under pull-to-refresh and a progress bar. */
public abstract class NoveltyOffersFragmentBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public NoveltyOffersFragmentVM viewModel;

    /**
     * Views arrive as progress bar, list, refresh layout, unlike the field order; each has a
     * different type, so a wrong order fails to compile rather than swapping views.
     */
    public NoveltyOffersFragmentBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
