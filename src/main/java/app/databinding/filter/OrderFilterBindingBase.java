/*
 * Holds the promotions filter screen's radio buttons, their two RadioGroups, the two heading texts
 * and the apply button as final fields, for a concrete binding to supply.
 */
package app.databinding.filter;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/** fragment_promotions_filter: the order and type choices and the apply button. */
public abstract class OrderFilterBindingBase extends ViewDataBinding {
    public final MaterialRadioButton activeDateRadioButton, allTypesRadioButton, categoryCashbackRadioButton,
            categoryDiscountRadioButton, offerCashBackRadioButton, offerDiscountRadioButton, percentRadioButton,
            receiptCashBackRadioButton, receiptDiscountRadioButton;
    public final MaterialButton applyButton;
    /**
     * The radio buttons are separate fields, so which group holds each button is set by the
     * layout, not here.
     */
    public final RadioGroup orderByGroup, promoTypeGroup;
    public final MaterialTextView orderByTextView, typeTextView;

    /**
     * Parameters run in a different order from the field declarations: apply is third, orderBy
     * eighth and type thirteenth. Nine of them share the MaterialRadioButton type, so a caller
     * must follow this list, not the fields, or views get swapped without any error.
     */
    protected OrderFilterBindingBase(Object component, View root, int localFieldCount, MaterialRadioButton activeDate,
            MaterialRadioButton allTypes, MaterialButton apply, MaterialRadioButton categoryCashback,
            MaterialRadioButton categoryDiscount, MaterialRadioButton offerCashBack, MaterialRadioButton offerDiscount,
            RadioGroup orderBy, MaterialTextView orderByText, MaterialRadioButton percent,
            MaterialRadioButton receiptCashBack, MaterialRadioButton receiptDiscount, RadioGroup type,
            MaterialTextView typeText) {
        super(component, root, localFieldCount);
        activeDateRadioButton = activeDate;
        allTypesRadioButton = allTypes;
        applyButton = apply;
        categoryCashbackRadioButton = categoryCashback;
        categoryDiscountRadioButton = categoryDiscount;
        offerCashBackRadioButton = offerCashBack;
        offerDiscountRadioButton = offerDiscount;
        orderByGroup = orderBy;
        orderByTextView = orderByText;
        percentRadioButton = percent;
        receiptCashBackRadioButton = receiptCashBack;
        receiptDiscountRadioButton = receiptDiscount;
        promoTypeGroup = type;
        typeTextView = typeText;
    }
}
