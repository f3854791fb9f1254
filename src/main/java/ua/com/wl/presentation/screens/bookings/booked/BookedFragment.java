/*
 * A dialog fragment for a completed booking. It gets its view model from an injected factory
 * chosen by the fragment's arguments, and it wires a primary and a secondary button. It also
 * forwards its dismissal to the parent fragment. When the created dialog is a BottomSheetDialog,
 * it opens expanded through the shared BOOKED_SHEET show listener. Injection must fill
 * viewModelFactories before createViewModel runs.
 */
package ua.com.wl.presentation.screens.bookings.booked;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import injection.Injectable;
import javax.inject.Inject;
import base.BaseBindingDialogFragment;
import app.ui.BaseViewModel;
import binding.FragmentBookedBinding;
import app.viewmodel.SignUpViewModelFactories;

import com.google.android.material.button.MaterialButton;

import kotlin.reflect.p_2;

import app.jobs.ExtensionUtils;
import kotlin.Unit;
import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;

@Injectable
public final class BookedFragment extends BaseBindingDialogFragment<FragmentBookedBinding, BookedFragmentVM> {
    /**
     * Constant assigned 0 in the static block below; BottomSheetShowListener reads it in its type
     * 0 branch.
     */
    public static final int KIND_BOOKED;
    /**
     * Must be set by injection before the view model is created; createViewModel throws if it is
     * still null.
     */
    @Inject
    public SignUpViewModelFactories viewModelFactories;

    static {
        KIND_BOOKED = 0;
    }

    @Override
    public BookedFragmentVM createViewModel(Bundle bundle, FragmentBookedBinding viewDataBinding) {
        FragmentBookedBinding bookedBinding = viewDataBinding;
        SignUpViewModelFactories factories = this.viewModelFactories;
        if (factories != null) {
            // The provider is scoped to this fragment, so later calls return the same view model
            // instance while the fragment lives. requireArguments throws IllegalStateException
            // when the fragment was given no arguments.
            return (BookedFragmentVM) new ViewModelProvider(this, factories.getFactory(requireArguments())).get(BookedFragmentVM.class);
        }
        // Reached only when injection never ran; the helper is given the field name, and if it
        // returns, throw null raises a NullPointerException.
        com.facebook.appevents.ml.e_2.O("viewModelFactories");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_booked;
    }

    @Override
    public int getBindingVariable() {
        return 8;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        com.facebook.appevents.ml.e_2.i(view, "view");
        super.onViewCreated(view, bundle);
        FragmentBookedBinding bookedBinding = (FragmentBookedBinding) this.binding;
        if (bookedBinding != null) {
            MaterialButton primaryButton = bookedBinding.primaryButton;
            if (primaryButton != null) {
                // The handler runs in the scope from p_2.R(this) and calls onShareClicked with
                // this fragment and the button. This button passes toMillis(1) and false, while
                // the secondary button passes 0 and true.
                ViewExtKt.clicks(primaryButton, ExtensionUtils.toMillis(1), 0L, false, p_2.R(this), (u, c) -> { BookedFragmentKt.onShareClicked(this, primaryButton); return Unit.INSTANCE; }, 6);
            }
        }
        // Each button is wired only when both the binding and that button are non-null, so a
        // missing view skips its handler rather than failing.
        FragmentBookedBinding currentBinding = (FragmentBookedBinding) this.binding;
        if (currentBinding != null) {
            MaterialButton secondaryButton = currentBinding.secondaryButton;
            if (secondaryButton != null) {
                ViewExtKt.clicks(secondaryButton, 0L, 0L, true, p_2.R(this), (u, c) -> { BookedFragmentKt.onDismissClicked(this, secondaryButton); return Unit.INSTANCE; }, 3);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        com.facebook.appevents.ml.e_2.i(dialog, "dialog");
        // The base dismissal runs first, then the parent is told, and only if it implements
        // OnDismissListener.
        super.onDismiss(dialog);
        Fragment fragment = getParentFragment();
        if (fragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) fragment).onDismiss(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setCancelable(true);
        // Back press and a tap outside both close the dialog.
        dialog.setCanceledOnTouchOutside(true);
        // Makes the sheet open expanded rather than at its peek height.
        dialog.setOnShowListener(BottomSheetShowListener.BOOKED_SHEET);
        return dialog;
    }
}
