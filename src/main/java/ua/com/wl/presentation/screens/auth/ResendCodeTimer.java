/*
 * Drives the resend countdown of a BaseSignFragmentVM, publishing the remaining whole seconds to
 * its errorMessage on each tick and re-enabling SMS requests at the end.
 */
package ua.com.wl.presentation.screens.auth;

import android.os.CountDownTimer;

import app.jobs.ExtensionUtils;

/**
 * Counts down the SMS resend interval of {@link ua.com.wl.presentation.screens.auth.BaseSignFragmentVM}.
 */
public final class ResendCodeTimer extends CountDownTimer {

    public final BaseSignFragmentVM viewModel;

    public ResendCodeTimer(
            final BaseSignFragmentVM viewModel, final long millisInFuture, final long countDownInterval
    ) {
        super(millisInFuture, countDownInterval);
        this.viewModel = viewModel;
    }

    @Override
    public void onFinish() {
        // canRequestSms is set before errorMessage is reset to the configured interval in seconds,
        // with 30 passed as the default for DLP_AUTH_RESEND_SMS_INTERVAL_SECONDS.
        ExtensionUtils.postOrSetValue(viewModel.canRequestSms, true);

        final BaseSignFragmentVM baseSignFragmentVM = viewModel;
        ExtensionUtils.postOrSetValue(baseSignFragmentVM.errorMessage,
                String.valueOf(baseSignFragmentVM.configurator.getLong("DLP_AUTH_RESEND_SMS_INTERVAL_SECONDS", 30L)));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 29500 ms left shows as 29 and the last partial second as
        // 0.
        ExtensionUtils.postOrSetValue(viewModel.errorMessage, String.valueOf(millisUntilFinished / 1000));
    }
}
