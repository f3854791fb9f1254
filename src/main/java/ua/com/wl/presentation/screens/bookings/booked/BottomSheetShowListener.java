/*
 * One show listener class serves three screens, with the shared instance's type choosing the
 * branch. Each branch acts only on a BottomSheetDialog and leaves other dialogs unchanged. It
 * moves the sheet to state 3, the library's expanded state. The branch for any type other than 0
 * or 1 also skips the collapsed state.
 */
package ua.com.wl.presentation.screens.bookings.booked;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Shared instances; type 0 serves the booked screen, 1 order rating, and 2 or any other value
     * the social project sheet.
     */
    public static final BottomSheetShowListener BOOKED_SHEET = new BottomSheetShowListener(0);
    public static final BottomSheetShowListener ORDER_RATE_SHEET = new BottomSheetShowListener(1);
    public static final BottomSheetShowListener SOCIAL_PROJECT_SHEET = new BottomSheetShowListener(2);
    // Selects the screen whose bottom sheet this listener handles.
    public final int type;

    public BottomSheetShowListener(int type) {
        this.type = type;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Types other than 0 and 1 take the default branch, so an unknown type behaves like
        // SOCIAL_PROJECT_SHEET.
        switch (this.type) {
            case 0:
                int bookedKind = BookedFragment.KIND_BOOKED;
                if (dialogInterface instanceof BottomSheetDialog) {
                    ((BottomSheetDialog) dialogInterface).getBehavior().setState(3);
                }
                return;
            case 1:
                int rateKind = OrderRateFragment.DEFAULT_RATE;
                if (dialogInterface instanceof BottomSheetDialog) {
                    ((BottomSheetDialog) dialogInterface).getBehavior().setState(3);
                }
                return;
            default:
                int participateKind = ToParticipateInSocialProjectFragment.KIND_PARTICIPATE;
                if (dialogInterface instanceof BottomSheetDialog) {
                    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                    // Set before expanding, so dragging the sheet down hides it instead of
                    // stopping at the collapsed height.
                    dialog.getBehavior().setSkipCollapsed(true);
                    dialog.getBehavior().setState(3);
                }
                
        }
    }
}
