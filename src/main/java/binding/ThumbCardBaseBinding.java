/*
 * Base binding for a chain thumbnail card. The card, info button and image are kept as final
 * fields, and mChain is public, mutable and left null by the constructor.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.card.MaterialCardView;
import app.model.Chain;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbCardBaseBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final AppCompatImageButton infoButton;
    public final AppCompatImageView thumbImageView;
    public Chain mChain;

    /**
     * The two image parameters have unrelated types, so swapping them fails to compile.
     */
    public ThumbCardBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, AppCompatImageButton infoButton, AppCompatImageView thumbImageView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.infoButton = infoButton;
        this.thumbImageView = thumbImageView;
    }
}
