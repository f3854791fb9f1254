/*
 * When the sign-up city dropdown is dismissed, a new SignUpObserver of kind 1 is attached to the
 * view model's city list. The observer this listener attached on its previous dismissal is removed
 * first, so repeated dismissals leave only one of its observers on the list.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.widget.AutoCompleteTextView;

import androidx.lifecycle.LiveData;

public final class CityDropdownDismissListener implements AutoCompleteTextView.OnDismissListener
{
    public final SignUpFragment fragment;
    private SignUpObserver cityObserver;
    
    public CityDropdownDismissListener(final SignUpFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onDismiss() {
        final SignUpFragment fragment = this.fragment;
        final SignUpFragmentVM viewModel = (SignUpFragmentVM)fragment.viewModel;
        // With no view model or no city list, nothing happens, and any observer attached earlier
        // stays in place.
        if (viewModel != null) {
            final LiveData cityList = viewModel.cityList;
            if (cityList != null) {
                if (this.cityObserver != null) {
                    cityList.removeObserver(this.cityObserver);
                }
                this.cityObserver = new SignUpObserver(fragment, 1);
                cityList.observe(fragment.D(), this.cityObserver);
            }
        }
    }
}
