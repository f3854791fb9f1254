/*
 * Reacts to a Boolean from observed data by showing or hiding the cart view on the promotion
 * screen.
 */
package ua.com.wl.presentation.screens.promotion;

import android.view.View;

import androidx.lifecycle.Observer;

import binding.FragmentPromotionBinding;

import com.facebook.appevents.ml.e_2;

public final class PromotionVisibilityObserver implements Observer<Object> {
    public final PromotionFragment fragment;

    public PromotionVisibilityObserver(PromotionFragment promotionFragment) {
        this.fragment = promotionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View view;
        PromotionFragment this$0 = this.fragment;
        Boolean isActive = (Boolean) obj;
        int i = PromotionFragment.defaultPosition;
        e_2.i(this$0, "this$0");
        FragmentPromotionBinding promotionBinding = (FragmentPromotionBinding) this$0.binding;
        // A null binding or cart view leaves nothing to update, so the change is skipped.
        if (promotionBinding == null) {
            view = null;
        } else {
            view = promotionBinding.cartView;
        }
        if (view == null) {
            return;
        }
        e_2.g(isActive, "isActive");
        // 0 is View.VISIBLE and 8 is View.GONE: the cart shows only when the value is true and the
        // fragment reports the cart enabled, and otherwise it is removed from layout without
        // keeping its space.
        view.setVisibility(isActive.booleanValue() && this$0.isCartEnabled() ? 0 : 8);
    }
}
