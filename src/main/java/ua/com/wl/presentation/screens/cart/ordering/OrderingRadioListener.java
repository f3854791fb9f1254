/*
 * Handles changes in the ordering screen's radio group for a given OrderingFragment, reading the
 * fragment's binding on every change. Choosing the fastest option calls confirmFastest on the
 * fragment, and both known options then switch the delivery label.
 */
package ua.com.wl.presentation.screens.cart.ordering;

import android.widget.RadioGroup;
import android.widget.TextView;

import binding.OrderingBinding;


import ua.com.wl.dongustavo.R;

public final class OrderingRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final OrderingFragment fragment;
    
    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        OrderingFragment fragment = this.fragment;
        com.facebook.appevents.ml.e_2.i(fragment, "this$0");
        TextView textView = null;
        int visibility;
        // The label is hidden for the fastest option and shown for a chosen date and time.
        if (id == R.id.fastest_radio_button) {
            // This runs before the binding is checked, so the fastest choice is confirmed even
            // when the label cannot be updated.
            fragment.confirmFastest();
            OrderingBinding orderingBinding = (OrderingBinding) fragment.binding;
            if (orderingBinding != null) {
                textView = orderingBinding.deliveryLabel;
            }
            // A null binding leaves textView null, and the call ends without touching any view.
            if (textView == null) {
                return;
            }
            // 8 is View.GONE, so the label is removed from layout rather than leaving a blank gap.
            visibility = 8;
        } else {
            // Any other id is ignored, including -1, which RadioGroup reports when the check is
            // cleared.
            if (id != R.id.datetime_radio_button) {
                return;
            }
            OrderingBinding orderingBinding = (OrderingBinding) fragment.binding;
            if (orderingBinding != null) {
                textView = orderingBinding.deliveryLabel;
            }
            if (textView == null) {
                return;
            }
            // 0 is View.VISIBLE.
            visibility = 0;
        }
        textView.setVisibility(visibility);
    }
    
    public OrderingRadioListener(OrderingFragment orderingFragment) {
        this.fragment = orderingFragment;
    }
}
