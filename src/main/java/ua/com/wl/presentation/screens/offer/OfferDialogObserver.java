package ua.com.wl.presentation.screens.offer;

import androidx.lifecycle.Observer;

import com.facebook.appevents.ml.e_2;

import dialogs.Alert;
import dialogs.Progress;

import errors.QueryUtils;

import app.state.ViewState;

import ua.com.wl.dlp.data.store.proto.ShopDetails;
import ua.com.wl.dongustavo.R;
import ua.com.wl.utils.DialogFactory;

/**
 * Reacts either to shop data or to view-state side effects on the offer screen, depending on kind.
 */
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
                OfferFragment$attachListeners$2.collectShopSchedule(this.fragment, (ShopDetails) obj);
                return;
            default:
                OfferFragment offerFragment = this.fragment;
                ViewState viewState = (ViewState) obj;
                int i = OfferFragment.NO_VALUE;
                e_2.i(offerFragment, "this$0");
                // States other than SideEffect, and side states other than Progress or Alert, are
                // ignored.
                if (viewState instanceof ViewState.SideEffect) {
                    Object sideState = ((ViewState.SideEffect) viewState).sideState;
                    if (sideState instanceof Progress) {
                        // The current dialog is dismissed before a new one is assigned. This keeps
                        // at most one dialog held in scheduleDialog at a time.
                        offerFragment.dismissScheduleDialog();
                        offerFragment.scheduleDialog = DialogFactory.showProgressDialog(offerFragment.n0(), null, offerFragment.A(R.string.alert_wait), false, false, null, null, 122);
                    } else if (sideState instanceof Alert) {
                        Alert alert = (Alert) sideState;
                        // A successful result only closes the progress dialog. No confirmation is
                        // shown.
                        if (alert.success) {
                            offerFragment.dismissScheduleDialog();
                        } else {
                            // The message is resolved first, then the progress dialog is swapped
                            // for an error dialog with a close action.
                            String message = QueryUtils.getErrorMessage(offerFragment.n0(), alert.error);
                            offerFragment.dismissScheduleDialog();
                            offerFragment.scheduleDialog = DialogFactory.showMessageDialog(offerFragment.n0(), offerFragment.A(R.string.alert_error), message, false, false, null, null, offerFragment.A(R.string.action_close), null, 376);
                        }
                    }
                }
                return;
        }
    }
}
