/*
 * Holds view references for an ordering form: text inputs, labels, radio controls, option rows,
 * address and payment blocks, and a submit button, next to a public OrderingFragmentVM slot. The
 * class is abstract and extends ViewDataBinding, so a subclass supplies the binding logic; this
 * class only stores views. The constructor takes 44 views in a fixed order and keeps 30 of them in
 * final fields, while the other 14 are accepted but not stored. Field types follow the constructor
 * arguments rather than the field names.
 */
package binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;

public abstract class OrderingBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final MaterialTextView addressLabel;
    public final MaterialTextView deliveryLabel;
    public final MaterialTextView pickupLabel;
    public final MaterialTextView totalLabel;
    public final AppCompatEditText nameInput;
    /**
     * Holds a MaterialRadioButton, the 14th view argument.
     */
    public final MaterialRadioButton phoneInput;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText addressInput;
    public final AppCompatEditText cityInput;
    public final AppCompatEditText houseInput;
    public final AppCompatEditText apartmentInput;

    public final AppCompatEditText commentInput;
    public final ConstraintLayout addressBlock;

    public final AppCompatEditText promoInput;
    public final AppCompatImageView infoIcon;
    public final LinearLayoutCompat summaryOptions;
    public final ConstraintLayout paymentBlock;
    public final MaterialTextView paymentLabel;
    public final AppCompatEditText extraInput;
    public final LinearLayoutCompat extraOptions;
    /**
     * Holds an image view, the 12th view argument.
     */
    public final AppCompatImageView stubRow;
    /**
     * Holds a TableRow, the 13th view argument.
     */
    public final TableRow pickupRadio;
    public final MaterialTextView zipLabel;
    public final MaterialTextView streetLabel;
    public final MaterialTextView houseLabel;
    public final LinearLayoutCompat deliveryOptions;
    public final LinearLayoutCompat pickupOptions;
    public final MaterialTextView cityLabel;
    public final RadioGroup deliveryGroup;

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public OrderingFragmentVM viewModel;

    /**
     * Arguments are positional, so a caller must pass the 44 views in exactly this order. The 2nd
     * goes to nameInput, the 4th to submitButton and the 5th to deliveryGroup. Positions 1, 3, 7,
     * 10, 25, 27, 29, 30, 31, 34, 37, 40, 41 and 44 are dropped. The int is passed on to
     * ViewDataBinding as the count of locally observed fields.
     */
    public OrderingBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, LinearLayoutCompat linearLayoutCompat, MaterialButton materialButton, RadioGroup radioGroup, MaterialTextView materialTextView, MaterialRadioButton materialRadioButton, MaterialTextView materialTextView2, LinearLayoutCompat linearLayoutCompat2, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat3, AppCompatImageView appCompatImageView2, TableRow tableRow, MaterialRadioButton materialRadioButton2, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, AppCompatEditText appCompatEditText4, MaterialTextView materialTextView3, AppCompatEditText appCompatEditText5, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7, AppCompatEditText appCompatEditText6, MaterialTextView materialTextView8, AppCompatEditText appCompatEditText7, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView4, TableRow tableRow2, MaterialTextView materialTextView9, AppCompatEditText appCompatEditText8, MaterialTextView materialTextView10, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, LinearLayoutCompat linearLayoutCompat4, AppCompatImageView appCompatImageView7, ConstraintLayout constraintLayout3, MaterialTextView materialTextView11, TableLayout tableLayout, ConstraintLayout constraintLayout4, AppCompatEditText appCompatEditText9, LinearLayoutCompat linearLayoutCompat5, TableRow tableRow3) {
        super(obj, view, i);
        this.nameInput = appCompatEditText;
        this.submitButton = materialButton;
        this.deliveryGroup = radioGroup;
        this.deliveryLabel = materialTextView;
        this.pickupLabel = materialTextView2;
        this.deliveryOptions = linearLayoutCompat2;
        this.pickupOptions = linearLayoutCompat3;
        this.stubRow = appCompatImageView2;
        this.pickupRadio = tableRow;
        this.phoneInput = materialRadioButton2;
        this.emailInput = appCompatEditText2;
        this.addressInput = appCompatEditText3;
        this.cityInput = appCompatEditText4;
        this.addressLabel = materialTextView3;
        this.houseInput = appCompatEditText5;
        this.cityLabel = materialTextView4;
        this.zipLabel = materialTextView5;
        this.streetLabel = materialTextView6;
        this.houseLabel = materialTextView7;
        this.apartmentInput = appCompatEditText6;
        this.commentInput = appCompatEditText7;
        this.addressBlock = constraintLayout2;
        this.promoInput = appCompatEditText8;
        this.totalLabel = materialTextView10;
        this.infoIcon = appCompatImageView6;
        this.summaryOptions = linearLayoutCompat4;
        this.paymentBlock = constraintLayout3;
        this.paymentLabel = materialTextView11;
        this.extraInput = appCompatEditText9;
        this.extraOptions = linearLayoutCompat5;
    }
}
