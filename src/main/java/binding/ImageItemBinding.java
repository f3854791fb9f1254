package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** The base of the image rows (item_image, item_shop_service): an image and the row's item. */
public abstract class ImageItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public Object mItem;

    public ImageItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setItem(Object item);
}
