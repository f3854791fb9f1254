/*
 * Base binding for a card layout: the constructor stores the card, its title, type, dates and
 * percent texts, a background view and the percent layout, while data is left for a subclass to
 * fill and bind.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class PercentProgressBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final MaterialTextView datesTextView;
    public final View backgroundView;
    public final MaterialTextView titleTextView;
    public final MaterialTextView typeTextView;
    public final LinearLayoutCompat percentLayout;
    public final MaterialTextView percentTextView;
    /**
     * Typed as Object, so a subclass must cast it before reading; it starts null and this class
     * never writes it.
     */
    public Object data;

    /**
     * The four MaterialTextView parameters share a type, so passing them out of order still
     * compiles but binds each text to the wrong view.
     */
    public PercentProgressBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView,
            MaterialTextView datesTextView, View backgroundView, MaterialTextView titleTextView, MaterialTextView typeTextView,
            LinearLayoutCompat percentLayout, MaterialTextView percentTextView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.datesTextView = datesTextView;
        this.backgroundView = backgroundView;
        this.titleTextView = titleTextView;
        this.typeTextView = typeTextView;
        this.percentLayout = percentLayout;
        this.percentTextView = percentTextView;
    }
}
