/*
 * Abstract binding for a title and subtitle text pair, holding both text views as final fields and
 * a public, unobserved title string for subclasses to bind.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextPairBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public String mTitle;

  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
