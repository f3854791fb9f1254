/*
 * Abstract ViewDataBinding base that keeps the layout's AppCompatImageView in a public final
 * field, forwards component, root and field count to the superclass, and sets INITIAL_VALUE to
 * zero.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public final AppCompatImageView imageView;

    static {
        INITIAL_VALUE = 0;
    }

    public AbstractImageBinding(Object _bindingComponent, View _root, int _localFieldCount, View icon_dynamic_text_overlay, AppCompatImageView appCompatImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = appCompatImageView;
    }
}
