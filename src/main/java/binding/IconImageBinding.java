/*
 * Abstract binding that holds one image view from its layout, passed in by a subclass, with no
 * variables of its own.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconImageBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public IconImageBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
    }
}
