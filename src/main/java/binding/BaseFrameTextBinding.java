/*
 * Abstract base for a frame-and-text layout binding. Both constructors pass only the binding
 * component, the root and the local field count on to ViewDataBinding.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameTextBinding extends ViewDataBinding {
  /**
   * Takes the frame layout and text view for the layout's views, but forwards only the first three
   * arguments.
   */
  public BaseFrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, AppCompatTextView appCompatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public BaseFrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
