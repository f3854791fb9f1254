/*
 * Abstract data-binding base holding a card view and an icon view; the constructor stores both as
 * final fields and passes the root view and index on to ViewDataBinding.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final AppCompatImageView iconView;

    public BaseCardBinding(Object dataBindingComponent, View root, int index, MaterialCardView card,
                           AppCompatImageView icon) {
        super(dataBindingComponent, root, index);
        this.cardView = card;
        this.iconView = icon;
    }
}
