/*
 * Gives typed access to the coupon screen's nine views and to its view model. A layout-specific
 * subclass passes each view to the constructor, which stores it unchanged. The view fields are
 * final and fixed at construction, while the view model reference can be replaced at any time.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.coupon.CouponFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

/** Views of the coupon screen (fragment_coupon) and its view model. */
public abstract class CouponFragmentBaseBinding extends ViewDataBinding {
    public final MaterialTextView datesRangeTextView;
    public final RecyclerView recyclerView;
    public final AppCompatImageView imageView;
    public final MaterialTextView titleTextView;
    public final ProgressWheel progressWheel;
    public final MaterialTextView descriptionTextView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialButton actionButton;
    public final AppCompatImageButton iconButton;
    /**
     * Left null by the constructor; whoever binds the screen assigns it directly, since no setter
     * is declared here.
     */
    public CouponFragmentVM vm;

    public CouponFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialTextView datesRangeTextView, RecyclerView recyclerView, AppCompatImageView imageView,
            MaterialTextView titleTextView, ProgressWheel progressWheel, MaterialTextView descriptionTextView,
            SwipeRefreshLayout swipeRefreshLayout, MaterialButton actionButton, AppCompatImageButton iconButton) {
        // The superclass gets the binding component, root and observed-field count before any view
        // is stored, so every view field is set once the constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.datesRangeTextView = datesRangeTextView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.progressWheel = progressWheel;
        this.descriptionTextView = descriptionTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.actionButton = actionButton;
        this.iconButton = iconButton;
    }
}
