/*
 * Abstract binding for a count layout with an image and a text view. It exposes a public count
 * that subclasses are expected to apply through setCount.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CountBinding extends ViewDataBinding {
  public Integer count;

  /**
   * Only the component, root and local field count reach ViewDataBinding.
   */
  public CountBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView countImage, MaterialTextView countText) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setCount(Integer count);
}
