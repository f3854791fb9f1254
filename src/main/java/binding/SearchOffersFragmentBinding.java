/*
 * Abstract view holder for an offer search screen: a container frame, a RecyclerView, an
 * empty-state view and a SearchOffersFragmentVM slot.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;

public abstract class SearchOffersFragmentBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View emptyView;
    public final RecyclerView recyclerView;
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public SearchOffersFragmentVM viewModel;

    /**
     * Argument order differs from field order: the plain view goes to emptyView, then the list,
     * then the frame.
     */
    public SearchOffersFragmentBinding(Object obj, View view, int i, View view2, RecyclerView recyclerView2, FrameLayout frameLayout) {
        super(obj, view, i);
        this.emptyView = view2;
        this.recyclerView = recyclerView2;
        this.container = frameLayout;
    }
}
