/*
 * Base binding holding five image views, for negative, neutral and positive ratings plus light
 * variants of negative and positive, stored once by the constructor.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class RatingButtonsBaseBinding extends ViewDataBinding {
    public final AppCompatImageView negativeImageView;
    public final AppCompatImageView negativeLightImageView;
    public final AppCompatImageView neutralImageView;
    public final AppCompatImageView positiveImageView;
    public final AppCompatImageView positiveLightImageView;

    /**
     * All five parameters are AppCompatImageView, so only their order decides which image lands in
     * which field; a swap compiles and binds the wrong view.
     */
    public RatingButtonsBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView negativeImageView, AppCompatImageView negativeLightImageView, AppCompatImageView neutralImageView, AppCompatImageView positiveImageView, AppCompatImageView positiveLightImageView) {
        super(bindingComponent, root, localFieldCount);
        this.negativeImageView = negativeImageView;
        this.negativeLightImageView = negativeLightImageView;
        this.neutralImageView = neutralImageView;
        this.positiveImageView = positiveImageView;
        this.positiveLightImageView = positiveLightImageView;
    }
}
