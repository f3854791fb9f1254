/*
 * Handles a click by asking the view model to pick a fixed bonus amount, checked against a limit
 * captured when the listener is built.
 */
package ua.com.wl.presentation.views.binding;

import android.view.View;

import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM;

public final class ParticipateClickListener implements View.OnClickListener {
    public final long amount;

    public final long limit;

    public final ToParticipateInSocialProjectFragmentVM viewModel;

    public ParticipateClickListener(long amount, long limit, ToParticipateInSocialProjectFragmentVM toParticipateInSocialProjectFragmentVM) {
        this.amount = amount;
        this.limit = limit;
        this.viewModel = toParticipateInSocialProjectFragmentVM;
    }

    @Override
    public final void onClick(View it) {
        long amount = this.amount;
        long limit = this.limit;
        ToParticipateInSocialProjectFragmentVM viewModel = this.viewModel;
        // A zero amount, an amount above the limit or a null view model makes the click do
        // nothing. With limit 500, amount 300 is picked and amount 600 is ignored.
        if (!(((amount != 0L) && (amount <= limit)) && viewModel != null)) {
            return;
        }
        viewModel.pickAmount(amount);
    }
}
