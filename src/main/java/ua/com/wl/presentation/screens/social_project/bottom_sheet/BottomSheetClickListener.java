/*
 * One View.OnClickListener serves three click actions, chosen by the type given at construction.
 * Type 0 dismisses a BottomSheetDialog, type 1 sets a RatingView to the positive-light rating, and
 * any other value passes the clicked view to a Function1. The target must match the type, because
 * each branch casts it without checking, so a mismatch fails with ClassCastException on the first
 * click.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.facebook.appevents.ml.e_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function1;

import ua.com.wl.presentation.views.custom.RatingView;

public final class BottomSheetClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BottomSheetClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppCompatDialog dialog = (BottomSheetDialog) this.target;
                e_2.i(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                RatingView ratingView = (RatingView) this.target;
                e_2.i(ratingView, "this$0");
                ratingView.setRating(RatingView.Rating.RATING_POSITIVE_LIGHT, true);
                return;
            default:
                ((Function1<View, ?>) this.target).invoke(view);
                return;
        }
    }
}
