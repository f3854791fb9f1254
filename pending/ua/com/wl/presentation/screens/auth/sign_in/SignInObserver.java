/*
 * Reacts to each value passed to d for a SignInFragment, choosing one of two handlers by the
 * observerType fixed at construction. Handler 0 takes ViewState values. Idle and Loading map to
 * the fragment's progress calls, Success leads to a code-sent toast or to the end of sign-in, and
 * Failure shows a closable alert. Any other observerType takes WorkInfo values and hides or shows
 * progress. On one outcome it hands an Intent for MainActivity, carrying the current Activity's
 * extras and data string, to the fragment's w0; on another it shows an alert offering retry. All
 * UI work goes through the fragment's own methods, and the observer holds no state beyond its two
 * constructor fields.
 */
package ua.com.wl.presentation.screens.auth.sign_in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.v_2;
import androidx.work.WorkInfo;

import com.facebook.appevents.ml.e_2;
import com.google.android.play.core.assetpacks.c1_2;

import kotlin.reflect.p_2;

import kotlinx.coroutines.l0_2;

import app.helpers.AppUtils;
import scope.ViewModelScopes;
import app.state.ViewState;
import toast.ToastUtils;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.auth.AuthEffect;
import ua.com.wl.presentation.screens.main.MainActivity;

/**
 * Represents {@link v_2} interface implementations for {@link SignInFragment}.
 */
public final class SignInObserver implements v_2 {

    /** 0 observes the sign-in view state, any other value the sign-in worker. */
    public final int observerType;

    /**
     * Every branch acts on this fragment; the observer captures nothing else.
     */
    public final SignInFragment fragment;

    public SignInObserver(final SignInFragment fragment, final int type) {
        this.observerType = type;
        this.fragment = fragment;
    }

    /**
     * The receiver is cast without a check, to ViewState in case 0 and to WorkInfo otherwise, so
     * pairing an observer with the wrong source throws ClassCastException at the cast.
     */
    @Override
    public final void d(final Object receiver) {
        // Stays null unless the worker branch finds an Activity with an Intent; a null is then
        // stored under data_string as it is.
        String dataString = null;
        switch (observerType) {
            case 0: {
                final SignInFragment signInFragment = fragment;
                ViewState viewState = (ViewState) receiver;
                int i = SignInFragment.defaultIndex;
                e_2.i(signInFragment, "this$0");
                // A null ViewState, or one of a type other than the four tested, fails every
                // instanceof check and changes nothing.
                if (viewState instanceof ViewState.Idle) {
                    signInFragment.hideProgress();
                } else if (viewState instanceof ViewState.Loading) {
                    signInFragment.showProgress();
                } else if (viewState instanceof ViewState.Success) {
                    // The payload is cast to AuthEffect unchecked, so a Success carrying another
                    // type throws here.
                    final AuthEffect data = (AuthEffect) ((ViewState.Success) viewState).data;

                    // Only CodeSent and SignInEffect.Default trigger a reaction; any other
                    // AuthEffect is ignored.
                    if (data instanceof AuthEffect.CodeSent) {
                        final String message = signInFragment.A(R.string.sign_in_alert_message_sms_code_sent);
                        // The returned toast is stored back in the fragment field, so the next
                        // message passes it in again.
                        signInFragment.toast = ToastUtils.replaceToast(signInFragment.toast, signInFragment.n0(), message);
                    } else if (data instanceof SignInEffect.Default) {
                        final SignInFragmentVM viewModel = (SignInFragmentVM) signInFragment.viewModel;

                        // With no view model, the p_2.g0 call carrying
                        // SignInFragmentVM$updateCity$1 is skipped, yet onAuthSucceeded still
                        // runs.
                        if (viewModel != null) {
                            p_2.g0(ViewModelScopes.viewModelScope(viewModel), l0_2.c, null,
                                    new SignInFragmentVM$updateCity$1(viewModel, null), 2, null);
                        }
                        signInFragment.onAuthSucceeded();
                    }
                } else if (viewState instanceof ViewState.Failure) {
                    final ViewState.Failure failure = (ViewState.Failure) viewState;
                    final String throwable = AppUtils.errorMessage(signInFragment.n0(), failure.throwable);
                    final String i2 = signInFragment.A(R.string.action_close);
                    // The close label goes in the third argument and no callback is given, unlike
                    // the worker alert below, which also offers retry.
                    signInFragment.showAlert(throwable, null, i2, null);
                }
                return;
            }
            default: {
                final SignInFragment sign = this.fragment;
                final WorkInfo workInfo = (WorkInfo) receiver;
                int index = SignInFragment.defaultIndex;
                e_2.i(sign, "this$0");
                // A null WorkInfo leaves the screen unchanged.
                if (workInfo != null) {
                    // This check stands apart from the chain below, so hideProgress can run and
                    // then one of the later branches in the same call.
                    if (c1_2.T(workInfo)) {
                        sign.hideProgress();
                    }
                    if (c1_2.V(workInfo)) {
                        sign.showProgress();
                    } else if (c1_2.W(workInfo)) {
                        final Activity p = sign.p();
                        if (p != null) {
                            // finishAffinity is requested before the extras and data string below
                            // are read, and those reads again ask p for the Activity.
                            p.finishAffinity();
                        }
                        final int zero = MainActivity.ZERO;
                        final Context r = sign.r();
                        final Intent intent;
                        // With no Context, no Intent is built; the bundle is still assembled and
                        // w0 is called with null.
                        if (r != null) {
                            intent = new Intent().setClass(r, MainActivity.class);
                        } else {
                            intent = null;
                        }
                        final Bundle i3 = AppUtils.bundleOf();
                        final Activity current = sign.p();
                        Intent intent3;
                        Bundle extras;
                        // A missing Activity, Intent or extras bundle each falls back to
                        // AppUtils.bundleOf(), so the short-circuit order decides which fallback
                        // is taken.
                        if (current == null || (intent3 = current.getIntent()) == null
                                || (extras = intent3.getExtras()) == null) {
                            extras = AppUtils.bundleOf();
                        }
                        i3.putAll(extras);
                        final Activity p2 = sign.p();
                        if (p2 != null) {
                            final Intent intent2 = p2.getIntent();
                            if (intent2 != null) {
                                dataString = intent2.getDataString();
                            }
                        }
                        // The key is put even when dataString is null, in which case data_string
                        // maps to null.
                        i3.putString("data_string", dataString);
                        if (intent != null) {
                            intent.putExtras(i3);
                        }
                        sign.w0(intent);
                    } else if (c1_2.S(workInfo)) {
                        // No alert appears when c1_2.e0 gives null for "error_msg"; progress is
                        // then left as the earlier checks set it.
                        final String e0 = c1_2.e0(workInfo, "error_msg");
                        if (e0 != null) {
                            // Close goes second and retry third, with
                            // SignInFragment$observeWorker$1$1 built for this fragment as the
                            // callback.
                            sign.showAlert(e0, sign.A(R.string.action_close), sign.A(R.string.action_retry),
                                    new SignInFragment$observeWorker$1$1(sign));
                        }
                    }
                }
                return;
            }
        }
    }
}
