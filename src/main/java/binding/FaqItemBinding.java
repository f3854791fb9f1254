/*
 * Abstract base for one FAQ entry's binding, holding its card, title and description views and the
 * FaqItem it shows.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.faq.FaqItem;

public abstract class FaqItemBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final MaterialTextView descriptionView;
    public final MaterialTextView titleView;
    public FaqItem vm;

    /**
     * The indicator and divider image views are accepted but not kept, so only the card and the
     * two text views are reachable through this type.
     */
    public FaqItemBinding(Object o, View view, int i, MaterialCardView cardView, MaterialTextView titleView, AppCompatImageView indicatorView, AppCompatImageView verticalDividerView, MaterialTextView descriptionView) {
        super(o, view, i);
        this.cardView = cardView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
}
