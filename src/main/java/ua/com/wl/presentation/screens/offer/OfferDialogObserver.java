/*
 * Observes two streams for the offer screen as an androidx Lifecycle Observer, with kind choosing
 * which one this instance handles. Kind 0 passes shop details to the fragment's work-schedule
 * check, and any other kind turns view states into dialogs. Each dialog it opens is stored in the
 * fragment's scheduleDialog field after the previous one is dismissed, so the field holds one
 * dialog at a time.
 */
package ua.com.wl.presentation.screens.offer;

import androidx.lifecycle.Observer;

import com.facebook.appevents.ml.e_2;

import app.state.ViewState;

import ua.com.wl.dlp.data.store.proto.ShopDetails;
import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.DialogFactory;

public final class OfferDialogObserver implements Observer {

    public final int kind;
    public final OfferFragment fragment;

    public OfferDialogObserver(OfferFragment offerFragment, int i) {
        this.kind = i;
        this.fragment = offerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind 0 observes the shop data, any other kind observes the view state
        switch (this.kind) {
            case 0:
                this.fragment.checkShopWorkSchedule((ShopDetails) obj);
                return;
            default:
                OfferFragment offerFragment = this.fragment;
                ViewState viewState = (ViewState) obj;
                e_2.i(offerFragment, "this$0");
                // Loading shows the progress dialog, Success or Failure ends it; other states are
                // ignored.
                if (viewState != null) {
                    Object sideState = viewState;
                    if (sideState instanceof ViewState.Loading) {
                        offerFragment.dismissScheduleDialog();
                        // Dismissing first matters because scheduleDialog is overwritten here;
                        // without it, an earlier dialog would stay on screen with no reference
                        // left to close it.
                        offerFragment.scheduleDialog = DialogFactory.showProgressDialog(offerFragment.requireContext(), null, offerFragment.getString(R.string.alert_wait), false, false, null, null, 122);
                    } else if (sideState instanceof ViewState.Success || sideState instanceof ViewState.Failure) {
                        ViewState alert = (ViewState) sideState;
                        // A succeeded state only closes the current dialog, while any state not
                        // succeeded is cast to Failure so its localized error message can be shown
                        // with a close button.
                        if (alert.getSucceeded()) {
                            offerFragment.dismissScheduleDialog();
                        } else {
                            String message = ((ViewState.Failure) alert).getErrorMessage(offerFragment.requireContext());
                            offerFragment.dismissScheduleDialog();
                            offerFragment.scheduleDialog = DialogFactory.showMessageDialog(offerFragment.requireContext(), offerFragment.getString(R.string.alert_error), message, false, false, null, null, offerFragment.getString(R.string.action_close), null, 376);
                        }
                    }
                }
                return;
        }
    }
}
