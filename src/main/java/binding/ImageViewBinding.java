/*
 * Abstract data-binding base holding one AppCompatImageView, which a subclass passes in and the
 * constructor stores in the final imageView field.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    public ImageViewBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

}
