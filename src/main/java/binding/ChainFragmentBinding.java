/*
 * Abstract holder for the chain screen's views: a logo, top and bottom layouts, a list inside a
 * scroll view, and a swipe-refresh wrapper, together with a settable view model.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.chain.ChainFragmentVM;

public abstract class ChainFragmentBinding extends ViewDataBinding {
  public final LinearLayoutCompat bottomLayout;

  public final RecyclerView chainList;

  public final AppCompatImageView logoImage;

  /**
   * Not set by the constructor, so it stays null until a subclass or caller assigns it.
   */
  public ChainFragmentVM viewModel;

  public final SwipeRefreshLayout refreshLayout;

  public final NestedScrollView scrollView;

  public final LinearLayoutCompat topLayout;

  /**
   * Parameters come in a different order from the fields, so each view must be assigned by name
   * and not by position.
   */
  public ChainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomLayout, AppCompatImageView logoImage, NestedScrollView scrollView,
      LinearLayoutCompat topLayout, RecyclerView chainList,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.chainList = chainList;
    this.logoImage = logoImage;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.topLayout = topLayout;
  }
}
