/*
 * Abstract base for one order rating card's binding, exposing its card, date and order texts,
 * rating view and the SimpleOrderDto shown.
 */
package binding;

import android.view.View;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.orders.SimpleOrderDto;
import ua.com.wl.presentation.views.custom.RatingView;

public abstract class RatingBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final MaterialTextView dateTextView;
    public final MaterialTextView orderTextView;
    public final RatingView ratingView;
    public SimpleOrderDto vm;

    /**
     * dateView is stored as dateTextView, and the TableLayout argument is accepted but not kept.
     */
    public RatingBinding(Object o, View view, int i, MaterialCardView cardView, MaterialTextView dateView, MaterialTextView orderTextView, RatingView ratingView, TableLayout tableLayout) {
        super(o, view, i);
        this.cardView = cardView;
        this.dateTextView = dateView;
        this.orderTextView = orderTextView;
        this.ratingView = ratingView;
    }
}
