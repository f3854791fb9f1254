/*
 * Declares the notifications history binding, exposing a RecyclerView and a SwipeRefreshLayout and
 * holding the screen's view model. It declares no setter for the view model, so any assignment
 * comes from outside this class.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM;

public abstract class NotificationsHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public NotificationsHistoryFragmentVM mViewModel;

  public NotificationsHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
