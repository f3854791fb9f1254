/*
 * Abstract binding for a bookings screen layout, with the bookings list and its pull-to-refresh
 * container kept as final view fields and a public slot for the screen's view model.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM;

public abstract class BookingsFragmentBinding extends ViewDataBinding {
  public final RecyclerView bookingsList;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Plain public field with no change notification, so assigning it directly schedules no rebind.
   */
  public BookingsFragmentVM mViewModel;

  public BookingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookingsList, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingsList = bookingsList;
    this.refreshLayout = refreshLayout;
  }
}
