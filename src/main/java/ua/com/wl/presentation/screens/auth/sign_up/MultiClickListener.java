/*
 * Runs one of six click actions on the stored target: dismissing a dialog or a snackbar,
 * forwarding to the card view model, opening the main activity from onboarding, opening the cart,
 * or setting a negative rating. The target is cast to the type that its kind's branch expects, so
 * pairing a kind with another target type fails with ClassCastException on the click, not at
 * construction.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.card.CardFragmentVM;
import ua.com.wl.presentation.screens.main.MainActivity;
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment;
import ua.com.wl.presentation.views.custom.RatingView;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs on {@code target}.
 */
public final class MultiClickListener implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    
    public MultiClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        switch (kind) {
            // Any kind outside 0 to 4 lands here, so for those kinds the target must be a Dialog.
            default: {
                final Dialog dialog = (Dialog)this.target;
                dialog.dismiss();
                return;
            }
            case 3:
                ((CardFragmentVM)this.target).onCardClick();
                return;
            case 2: {
                final OnboardingViewPagerFragment onboardingFragment = (OnboardingViewPagerFragment)this.target;
                onboardingFragment.openMainActivity();
                return;
            }
            case 1: {
                final MainActivity activity = (MainActivity)this.target;
                final LiveData<NavController> navControllerData = activity.getNavControllerData();
                // The cart opens only if the activity's controller LiveData exists and currently
                // holds a controller; otherwise the click does nothing and shows no error.
                if (navControllerData != null) {
                    final NavController navController = navControllerData.getValue();
                    if (navController != null) {
                        navController.navigate(R.id.action_global_cart, null);
                    }
                }
                return;
            }
            case 4: {
                final RatingView ratingView = (RatingView)this.target;
                ratingView.setRating(RatingView.Rating.RATING_NEGATIVE_LIGHT, true);
                return;
            }
            case 0: {
                // The Snackbar cast keeps the type check; dismissing is done through its
                // BaseTransientBottomBar type.
                final BaseTransientBottomBar snackbar = (Snackbar)this.target;
                snackbar.dismiss();
                return;
            }
        }
    }
}
