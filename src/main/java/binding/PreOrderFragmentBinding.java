/*
 * Abstract binding for a pre-order screen layout; the constructor passes the binding component,
 * root and local field count to ViewDataBinding and keeps title, subtitle, action button, item
 * list, scroll container and refresh layout as final view fields.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.pre_order.PreOrderFragmentVM;

public abstract class PreOrderFragmentBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialButton actionButton;

  public final RecyclerView itemsList;

  public final NestedScrollView scrollContainer;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Plain public field with no change notification, so assigning it directly schedules no rebind.
   */
  public PreOrderFragmentVM mViewModel;

  public PreOrderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialButton actionButton,
      AppCompatImageView menuIcon, LinearLayoutCompat sheetContainer, RecyclerView itemsList,
      NestedScrollView scrollContainer, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.itemsList = itemsList;
    this.scrollContainer = scrollContainer;
    this.refreshLayout = refreshLayout;
  }
}
