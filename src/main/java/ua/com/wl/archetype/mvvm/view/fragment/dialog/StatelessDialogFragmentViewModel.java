/*
 * Dialog-fragment view model built with only the application, implementing both
 * DialogFragmentViewModel and app.ui.BaseViewModel.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog;

import android.app.Application;

import androidx.annotation.NonNull;

import nc.BaseAndroidViewModel;
import rc.DialogFragmentViewModel;

public class StatelessDialogFragmentViewModel
    extends BaseAndroidViewModel implements DialogFragmentViewModel, app.ui.BaseViewModel
{

    public StatelessDialogFragmentViewModel(@NonNull Application application) {
        super(application);
    }

}
