/*
 * Keeps the four views of one coupon card, passed in by a layout-specific subclass, so list code
 * can style each card without looking views up.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** item_coupon: the coupon card (its shape, image, background and the used/expired tip). */
public abstract class CouponItemBinding extends ViewDataBinding {
    public final FrameLayout backgroundLayout;
    /**
     * shapeView and imageView share a type, so swapping their constructor arguments would still
     * compile but bind the wrong views.
     */
    public final ShapeableImageView shapeView;
    public final ShapeableImageView imageView;
    public final MaterialTextView tipTextView;

    public CouponItemBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout backgroundLayout,
            ShapeableImageView shapeView, ShapeableImageView imageView, MaterialTextView tipTextView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.shapeView = shapeView;
        this.imageView = imageView;
        this.tipTextView = tipTextView;
    }
}
