/*
 * Forwards each change of the sign-up terms checkbox to the view model by setting a
 * SignUpEvent.TermsAccept, carrying the new checked state, on its uiEvents state flow.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.widget.CompoundButton;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.state.ProjectActionState;

public final class SignUpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final SignUpFragment fragment;
    
    public SignUpCheckedChangeListener(final SignUpFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        final SignUpFragment fragment = this.fragment;
        final SignUpFragmentVM viewModel = (SignUpFragmentVM)fragment.viewModel;
        MutableStateFlow<ProjectActionState> uiEvents;
        if (viewModel != null) {
            uiEvents = viewModel.uiEvents;
        }
        else {
            uiEvents = null;
        }
        // The change is dropped when the view model is null. uiEvents keeps only its latest value,
        // so this event replaces whatever event was there before, such as a City event.
        if (uiEvents != null) {
            uiEvents.setValue(new SignUpEvent.TermsAccept(isChecked));
        }
    }
}
