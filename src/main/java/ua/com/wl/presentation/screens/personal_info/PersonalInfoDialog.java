/*
 * Shows a non-cancelable personal-info dialog whose layout, dialog_personal_info, is data-bound to
 * a PersonalInfoDialogVM created through an injected factory. onViewCreated hands the first
 * PersonalInfoDialogListeners block to p_2.g0, wires the gender field, the birth-date field and
 * the action button to the other listener blocks, and feeds the view model's request state to a
 * FragmentObserver. It reads binding and viewModel and skips any part whose object is null. On
 * dismissal, a parent fragment that listens for dismissals is told. loadingDialog is shared state
 * that dismissLoadingDialog closes when it is set.
 */
package ua.com.wl.presentation.screens.personal_info;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.button.MaterialButton;

import kotlin.reflect.p_2;

import injection.Injectable;
import base.BaseDialog;
import app.ui.BaseViewModel;
import binding.DialogPersonalInfoBinding;
import app.jobs.ExtensionUtils;
import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.cart.FragmentObserver;

@Injectable
public final class PersonalInfoDialog extends BaseDialog {
    public static final int DEFAULT_STATE = 0;

    /**
     * Set elsewhere and may stay null, which dismissLoadingDialog tolerates.
     */
    public MaterialDialog loadingDialog;

    /**
     * Must be injected before createViewModel runs; without it no view model is created and an
     * exception is thrown.
     */
    public ViewModelProvider.Factory viewModelFactory;

    public Toast toast;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_personal_info;
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses R.style.Theme_Dialog and cannot be closed by the back press or an
        // outside tap, so only code can close it.
        Dialog dialog = new Dialog(requireContext(), R.style.Theme_Dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // the fragment itself is made non-cancelable as well
        setCancelable(false);
        // getDialog() returns null when no dialog is attached yet, hence the check before touching
        // it.
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            currentDialog.setCancelable(false);
        }
        return dialog;
    }

    @Override
    public BaseViewModel createViewModel(Bundle savedInstanceState, ViewDataBinding binding) {
        DialogPersonalInfoBinding dialogPersonalInfoBinding = (DialogPersonalInfoBinding) binding;
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory != null) {
            // A ViewModelProvider scoped to this fragment returns the same PersonalInfoDialogVM
            // across configuration changes instead of building a new one each time.
            return new ViewModelProvider(this, factory).get(PersonalInfoDialogVM.class);
        }
        // Reached only when viewModelFactory was never injected. The method ends in an exception
        // here and never returns null.
        com.facebook.appevents.ml.e_2.O("viewModelFactory");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        com.facebook.appevents.ml.e_2.i(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The same p_2.R(this) value given here is also passed to every click registration below.
        p_2.g0(p_2.R(this), null, null, PersonalInfoDialogListeners.attachListeners1(this), 3, null);
        ViewDataBinding viewBinding = this.binding;
        DialogPersonalInfoBinding dialogPersonalInfoBinding = (DialogPersonalInfoBinding) viewBinding;
        if (dialogPersonalInfoBinding != null) {
            // Each field and the button is wired only when the binding and that view both exist,
            // so a missing view silently skips its handler.
            AppCompatEditText genderEditText = dialogPersonalInfoBinding.genderEditText;

            if (genderEditText != null) {
                com.facebook.appevents.ml.e_2.f(viewBinding);
                // The field is read again from the same binding, so one view is passed as both the
                // first and second arguments of clickWith.
                AppCompatEditText requiredGenderEditText = ((DialogPersonalInfoBinding) viewBinding).genderEditText;
                com.facebook.appevents.ml.e_2.g(requiredGenderEditText, "requiredBinding.genderEditText");
                ViewExtKt.clickWith(genderEditText, requiredGenderEditText, ExtensionUtils.toMillis(1), 0L, p_2.R(this),
                        PersonalInfoDialogListeners.attachListeners2(this), 4);
            }
        }
        ViewDataBinding viewBinding2 = this.binding;
        DialogPersonalInfoBinding dialogPersonalInfoBinding2 = (DialogPersonalInfoBinding) viewBinding2;
        if (dialogPersonalInfoBinding2 != null) {
            AppCompatEditText birthDateEditText = dialogPersonalInfoBinding2.birthDateEditText;
            if (birthDateEditText != null) {
                com.facebook.appevents.ml.e_2.f(viewBinding2);
                AppCompatEditText requiredBirthDateEditText = ((DialogPersonalInfoBinding) viewBinding2).birthDateEditText;
                com.facebook.appevents.ml.e_2.g(requiredBirthDateEditText, "requiredBinding.birthDateEditText");
                ViewExtKt.clickWith(birthDateEditText, requiredBirthDateEditText, ExtensionUtils.toMillis(1), 0L, p_2.R(this),
                        PersonalInfoDialogListeners.attachListeners3(this), 4);
            }
        }
        DialogPersonalInfoBinding dialogPersonalInfoBinding3 = (DialogPersonalInfoBinding) this.binding;
        if (dialogPersonalInfoBinding3 != null) {
            MaterialButton materialButton = dialogPersonalInfoBinding3.actionButton;
            if (materialButton != null) {
                // Unlike the two fields, the button goes through clicks rather than clickWith,
                // with 0L for both time values and the flag set to true. The fields instead get
                // ExtensionUtils.toMillis(1).
                ViewExtKt.clicks(materialButton, 0L, 0L, true, p_2.R(this),
                        PersonalInfoDialogListeners.attachListeners4(this), 3);
            }
        }
        PersonalInfoDialogVM personalInfoDialogVM = (PersonalInfoDialogVM) this.viewModel;
        if (personalInfoDialogVM != null) {
            // The request-state flow becomes LiveData with a 0 ms timeout, so collection stops as
            // soon as no observer is active. It is observed with the view lifecycle, so updates
            // stop when the view is destroyed, and they are handed to a FragmentObserver built
            // with this dialog and 7.
            FlowLiveDataConversions.asLiveData(personalInfoDialogVM.getRequestState(), p_2.S(personalInfoDialogVM), 0L)
                    .observe(getViewLifecycleOwner(), new FragmentObserver(this, 7));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        com.facebook.appevents.ml.e_2.i(dialog, "dialog");
        super.onDismiss(dialog);
        // Forwarded after the base handling so that a parent fragment implementing
        // OnDismissListener learns of the dismissal. Other parents, or no parent, get nothing.
        Fragment fragment = getParentFragment();
        if (fragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) fragment).onDismiss(dialog);
        }
    }

    /**
     * Does nothing when loadingDialog is null. The field is left as it is after dismissal.
     */
    public final void dismissLoadingDialog() {
        MaterialDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
