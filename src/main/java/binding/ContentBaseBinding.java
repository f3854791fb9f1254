/*
 * Holds the views of a content item layout that can come in two shapes, plus a view model slot set
 * from outside. The first constructor fills container with a card and extraView with a progress
 * wheel. The second fills container with an image and extraView with a second text view. Both
 * fields are therefore typed Object, and users must cast them according to which shape was bound.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class ContentBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final MaterialTextView textView;
    /**
     * Neither constructor assigns this field, so it stays null until something sets it.
     */
    public Object viewModel;

    public ContentBaseBinding(Object obj, View view, int i, MaterialCardView cardView, AppCompatImageView imageView, MaterialTextView textView, ProgressWheel progressWheel) {
        super(obj, view, i);
        this.container = cardView;
        this.imageView = imageView;
        this.textView = textView;
        this.extraView = progressWheel;
    }

    public ContentBaseBinding(Object obj, View view, int i, AppCompatImageView imageView, MaterialTextView materialTextView, AppCompatImageView appCompatImageView, MaterialTextView materialTextView2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.textView = materialTextView;
        this.container = appCompatImageView;
        this.extraView = materialTextView2;
    }

    public final Object container;
    public final Object extraView;
}
