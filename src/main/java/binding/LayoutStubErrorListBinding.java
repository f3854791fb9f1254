/*
 * Declares the binding for the list error stub. It exposes an image view and a text view and holds
 * a PagingUiState and an Integer index, both set through abstract setters that a concrete subclass
 * implements.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.state.PagingUiState;

public abstract class LayoutStubErrorListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView textView;

  public PagingUiState mViewState;

  /**
   * The chains screen passes a View visibility constant here: VISIBLE for a Failure state and GONE
   * otherwise.
   */
  public Integer mIndex;

  public LayoutStubErrorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MaterialTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setViewState(@Nullable PagingUiState viewState);

  public abstract void setIndex(@Nullable Integer index);
}
