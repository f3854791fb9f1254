/*
 * Turns a tap on a city suggestion into a SignUpEvent.City with that city's id, set as the value
 * of the view model's uiEvents state flow. A tapped item that is not a City, or a missing view
 * model, is ignored without error.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.view.View;
import android.widget.AdapterView;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.model.City;

import app.state.ProjectActionState;

public final class SignUpItemClickListener implements AdapterView.OnItemClickListener {
    public final SignUpFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The item comes from the adapter view's current adapter at the tapped position.
        Object itemAtPosition = adapterView.getItemAtPosition(i);
        if (itemAtPosition instanceof City) {
            City city = (City) itemAtPosition;
            SignUpFragmentVM signUpFragmentVM = (SignUpFragmentVM) fragment.viewModel;
            MutableStateFlow<ProjectActionState> uiEvent = null;
            if (signUpFragmentVM != null) {
                uiEvent = signUpFragmentVM.uiEvents;
            }
            if (uiEvent != null) {
                uiEvent.setValue(new SignUpEvent.City(city.getId()));
            }
        }
    }

    public SignUpItemClickListener(SignUpFragment signUpFragment) {
        this.fragment = signUpFragment;
    }
}
