package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** item_image: one picture of the image slider. */
public abstract class ImageItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
