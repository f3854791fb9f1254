/*
 * Declares the view handles for a booking layout together with a slot for its view model. The
 * class is abstract, so a subclass finds the views and passes them to the constructor.
 */
package binding;

import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM;

public abstract class BookFragmentBinding extends ViewDataBinding {

    /**
     * Public and non-final, so a subclass can store the bound view model here; this class itself
     * never reads it.
     */
    public BookFragmentVM mviewModel;
    public final MaterialTextView titleText;
    public final MaterialCardView bookingCard;
    public final TextInputEditText nameInput;
    public final MaterialButton bookButton;
    public final MaterialTextView dateText;
    public final MaterialTextView timeText;
    public final MaterialTextView guestsText;
    public final AdapterViewFlipper flipper;
    public final MaterialTextView priceText;

    /**
     * Forwards the binding component, root view and observed-field count to ViewDataBinding. It
     * then keeps nine of the given views in public final fields, so screen code can reach them
     * without looking them up again.
     */
    public BookFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialTextView titleText
        , AppCompatImageView bookingBackButton
        , MaterialTextView bookingDateTimeText
        , MaterialCardView bookingCard
        , TextInputEditText nameInput
        , MaterialButton bookButton
        , AppCompatImageView distributionStandardIcon
        , AppCompatImageView distributionRepublicIcon
        , AppCompatImageView guestsMinusIcon
        , AppCompatImageView guestsPlusIcon
        , AppCompatImageView timeIcon
        , View dottedDividerView
        , MaterialTextView dateText
        , MaterialTextView timeText
        , MaterialTextView guestsText
        , AdapterViewFlipper flipper
        , ConstraintLayout bookingNestedScrollView
        , TextInputLayout nameTextField
        , MaterialTextView priceText
        , View bookingLayoutExtension) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.bookingCard = bookingCard;
        this.nameInput = nameInput;
        this.bookButton = bookButton;
        this.dateText = dateText;
        this.timeText = timeText;
        this.guestsText = guestsText;
        this.flipper = flipper;
        this.priceText = priceText;
    }
}
