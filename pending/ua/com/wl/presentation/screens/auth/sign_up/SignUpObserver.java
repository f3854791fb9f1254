/*
 * Reacts to updates for the sign-up screen through one androidx.lifecycle Observer whose kind,
 * fixed at construction, picks the branch. One branch takes a WorkInfo and, through helper
 * predicates, may dismiss the wait dialog and then show it, navigate to onboarding, launch
 * MainActivity with the current activity's extras and data string, or show an error dialog with a
 * retry action. The other branch rebuilds the city input's adapter from a list and clears the
 * input's focus. Both branches read the owning SignUpFragment's state: its configurator, its
 * binding and its host activity.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.WorkInfo;

import binding.SignUpFragmentBinding;

import bundles.Bundles;

import com.facebook.appevents.ml.e_2;
import com.google.android.play.core.assetpacks.c1_2;

import java.util.List;

import ua.com.wl.data.properties.Configurator;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.main.MainActivity;
import ua.com.wl.presentation.views.adapters.LabelArrayAdapter;

public final class SignUpObserver implements Observer {
    /**
     * Because it never changes, one instance handles one payload type, and a payload of the other
     * type fails with a ClassCastException at the cast in onChanged.
     */
    public final int kind;
    public final SignUpFragment fragment;

    public SignUpObserver(SignUpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // kind 0 observes the sign-up worker, any other kind the list of cities
    @Override
    public final void onChanged(Object payload) {
        int i = this.kind;
        LabelArrayAdapter adapter = null;
        String dataUri = null;
        switch (i) {
            case 0:
                {
                    SignUpFragment fragment = this.fragment;
                    WorkInfo workInfo = (WorkInfo) payload;
                    int i2 = SignUpFragment.DEFAULT_FLAGS;
                    e_2.i(fragment, "this$0");
                    if (workInfo != null) {
                        // This check stands apart from the chain below, so one update can both
                        // dismiss the dialog and go on to show a dialog, navigate or launch.
                        if (c1_2.T(workInfo)) {
                            fragment.dismissDialog();
                        }
                        // The remaining checks are exclusive and tried in order; an update
                        // matching none of them does nothing more.
                        if (c1_2.V(workInfo)) {
                            fragment.showWaitDialog();
                            return;
                        } else if (c1_2.W(workInfo)) {
                            Configurator configurator = fragment.configurator;
                            // If the helper call returns, throw null raises a
                            // NullPointerException, so this path never goes on without a
                            // configurator.
                            if (configurator == null) {
                                e_2.O("configurator");
                                throw null;
                            }
                            // Onboarding is the default: a missing key reads as true, and only an
                            // explicit false leads to MainActivity; navigating returns at once.
                            if (configurator.getBoolean("DLP_AUTH_SHOW_ONBOARDING", true)) {
                                NavController findNavController = NavHostFragment.findNavController(fragment);
                                e_2.e(findNavController, "NavHostFragment.findNavController(this)");
                                findNavController.navigate(R.id.action_signUpFragment_to_onboardingViewPagerFragment, null);
                                return;
                            }
                            Activity activity = fragment.p();
                            if (activity != null) {
                                // finishAffinity finishes this activity and those below it in the
                                // task that share its affinity, before the new intent is handed
                                // on.
                                activity.finishAffinity();
                            }
                            int i3 = MainActivity.ZERO;
                            Context context = fragment.r();
                            Intent intent = null;
                            // With no context the intent stays null; the bundle is still built but
                            // never attached, and w0 receives null.
                            if (context != null) {
                                intent = new Intent().setClass(context, MainActivity.class);
                            }
                            Bundle bundle = Bundles.empty();
                            Activity sourceActivity = fragment.p();
                            Intent sourceIntent;
                            Bundle extras;
                            // Any missing activity, intent or extras falls back to an empty
                            // bundle, so putAll always gets a bundle.
                            if (sourceActivity == null || (sourceIntent = sourceActivity.getIntent()) == null
                                    || (extras = sourceIntent.getExtras()) == null) {
                                extras = Bundles.empty();
                            }
                            bundle.putAll(extras);
                            Activity activity2 = fragment.p();
                            if (activity2 != null) {
                                Intent activityIntent = activity2.getIntent();
                                if (activityIntent != null) {
                                    dataUri = activityIntent.getDataString();
                                }
                            }
                            // The data string is null when there is no activity, intent or data,
                            // and that null is stored under the key as it is.
                            bundle.putString("data_string", dataUri);
                            if (intent != null) {
                                intent.putExtras(bundle);
                            }
                            fragment.w0(intent);
                            return;
                        } else if (c1_2.S(workInfo)) {
                            String errorMessage = c1_2.e0(workInfo, "error_msg");
                            // A failure whose output gives no error_msg ends here with no dialog.
                            if (errorMessage != null) {
                                fragment.showErrorDialog(errorMessage, fragment.A(R.string.action_close), fragment.A(R.string.action_retry), new SignUpFragment$observeWorker$1$1(fragment));
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            default:
                {
                    SignUpFragment fragment = this.fragment;
                    List list = (List) payload;
                    int i4 = SignUpFragment.DEFAULT_FLAGS;
                    e_2.i(fragment, "this$0");
                    SignUpFragmentBinding binding = (SignUpFragmentBinding) fragment.binding;
                    // If the binding is null, both the adapter update and the focus clearing are
                    // skipped.
                    if (binding != null) {
                        AutoCompleteTextView autoCompleteTextView = binding.cityInput;
                        if (autoCompleteTextView != null) {
                            Context context2 = fragment.r();
                            // With no context the adapter stays null, and setAdapter(null) removes
                            // any earlier city list from the input.
                            if (context2 != null) {
                                e_2.g(list, "cities");
                                SignUpFragment$observeViewModel$2$1$1 signUpFragment$observeViewModel$2$1$1 = SignUpFragment$observeViewModel$2$1$1.INSTANCE;
                                e_2.i(signUpFragment$observeViewModel$2$1$1, "itemPropertyProvider");
                                // A new adapter is built for every list, so the suggestions match
                                // the latest payload rather than adding to an older one.
                                adapter = new LabelArrayAdapter<>(context2, signUpFragment$observeViewModel$2$1$1);
                                adapter.addAll(list);
                            }
                            autoCompleteTextView.setAdapter(adapter);
                        }
                    }
                    // The binding is read again here, so focus is cleared even when no context was
                    // available for a new adapter.
                    SignUpFragmentBinding binding2 = (SignUpFragmentBinding) fragment.binding;
                    if (binding2 != null) {
                        AutoCompleteTextView cityInput = binding2.cityInput;
                        if (cityInput != null) {
                            cityInput.clearFocus();
                        }
                    }
                    return;
                }
        }
    }
}
