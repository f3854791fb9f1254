/*
 * Abstract binding for an order-rating layout. It keeps the comment field, two text views, submit
 * button, rating view and scroll view in public final fields, and has a slot for its view model.
 */
package binding;

import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.order.rate.OrderRateFragmentVM;
import ua.com.wl.presentation.views.custom.RatingView;

public abstract class OrderRateFragmentBinding extends ViewDataBinding {

    public OrderRateFragmentVM mviewModel;
    public final AppCompatEditText commentEditText;
    public final MaterialTextView ratingTitle;
    public final MaterialTextView materialTextView5;
    public final MaterialButton submitButton;
    public final RatingView ratingView;
    public final NestedScrollView scrollView;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then stores the
     * views so screen code can use them directly.
     */
    public OrderRateFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatEditText commentEditText
        , MaterialTextView ratingTitle
        , MaterialTextView materialTextView5
        , MaterialButton submitButton
        , RatingView ratingView
        , NestedScrollView scrollView
        , TableLayout table) {
        super(bindingComponent, root, localFieldCount);
        this.commentEditText = commentEditText;
        this.ratingTitle = ratingTitle;
        this.materialTextView5 = materialTextView5;
        this.submitButton = submitButton;
        this.ratingView = ratingView;
        this.scrollView = scrollView;
    }
}
