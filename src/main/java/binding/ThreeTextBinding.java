/*
 * Abstract binding for a layout with a title, a subtitle and a content view, where the content is
 * either a RecyclerView or a third text view.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {
  /**
   * Typed as Object, so subclasses or callers must cast it to use it.
   */
  public Object viewModel;

  public final MaterialTextView titleText;

  // either a list or a text view, depending on the layout
  public final Object content;

  public final MaterialTextView subtitleText;

  /**
   * In this constructor the list comes between title and subtitle.
   */
  public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, RecyclerView listView, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.content = listView;
    this.subtitleText = subtitleText;
  }

  /**
   * Here the content text comes last, after the subtitle, unlike the list constructor.
   */
  public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.content = contentText;
  }
}
